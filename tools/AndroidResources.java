import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin at generate-sources):
 * 1. copies the sources that build (src/main/java less build-excludes.txt, and stubs/sdk) to target/src-main;
 * 2. unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go to
 *    target/classes or target/test-classes, their res/ is made readable for Debian's aapt (v1, API 29);
 *    the jars copied to target/relocate (the AppSync SDK's API) go to target/classes with their package
 *    com.apollographql.apollo moved to com.amazonaws.apollographql.apollo, as Apollo Kotlin 4 holds classes of
 *    the same names;
 * 3. runs aapt on src/main/AndroidManifest.xml, src/main/res and the AARs' res, giving target/resources.ap_
 *    and target/R.txt; the numbers of the first commit's hand-written R$ files are kept through public.xml;
 * 4. writes R.java for the app's R packages (all symbols, final) and for each AAR's package (its own symbols);
 * 5. writes the view binding classes of src/main/res/layout (APP_PACKAGE.databinding.XBinding, as the
 *    Android build makes them) and Robolectric's test_config.properties.
 *
 * Usage: java tools/AndroidResources.java TARGET APP_PACKAGE EXTRA_PACKAGES(colon-separated) FRAMEWORK_RES_APK
 */
public class AndroidResources {
    /**
     * Absolute TARGET directory, set first in main and read by almost every step, so no step may
     * be called before it is set.
     */
    static Path target;
    /**
     * Bare names of framework attributes such as textColor, filled by readFramework; patchValues
     * and patchXml drop or rename android: attributes that are not in this set.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Every framework resource as type/name, e.g. attr/textColor or color/white; missingAndroidRef
     * looks references up here.
     */
    static Set<String> frameworkRes = new HashSet<>();

    /**
     * All four arguments are positional and required, so an empty third one must still be passed
     * as "".
     */
    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        // An empty third argument gives no extra packages; "com.a:com.b" gives two, and each gets
        // the full app R class.
        List<String> extraPackages = args[2].isEmpty() ? List.of() : Arrays.asList(args[2].split(":"));
        String framework = args[3];
        copySources();
        // Must come before unpack, since patchRes consults the framework sets while it writes each
        // res-aapt.
        readFramework(framework);
        List<Lib> main = unpack("main", target.resolve("classes"));
        List<Lib> test = unpack("test", target.resolve("test-classes"));
        // Relocated jars are unpacked after the AARs on every run, so a relocated class replaces
        // any file of the same path that an AAR put in target/classes.
        relocate(target.resolve("relocate"), target.resolve("classes"));
        List<Lib> all = new ArrayList<>(main);
        all.addAll(test);
        // writePins needs the unpacked res-aapt folders, so it must follow both unpack calls.
        Path pins = writePins();
        Path apk = target.resolve("resources.ap_");
        Path rtxt = target.resolve("R.txt");
        // The pins folder and each AAR's stamp stand for their trees: pins are rewritten only when
        // their text changes, and a stamp only when its AAR was unpacked again.
        List<Path> inputs = new ArrayList<>(List.of(Paths.get("src/main/AndroidManifest.xml"), Paths.get("src/main/res"), pins));
        if (Files.isDirectory(Paths.get("src/main/assets"))) inputs.add(Paths.get("src/main/assets"));
        for (Lib lib : all) inputs.add(lib.stamp);
        // aapt runs when any input file or folder is newer than resources.ap_, or when R.txt is
        // missing even though the apk exists.
        if (newer(inputs, apk) || !Files.exists(rtxt)) {
            // -m with -J writes R.java under package folders in aapt-r, --output-text-symbols
            // writes the target/R.txt that Symbols reads below, and --auto-add-overlay lets the
            // later -S folders add resources instead of only overriding existing ones.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", "src/main/AndroidManifest.xml", "-I", framework,
                    "--min-sdk-version", "26", "--target-sdk-version", "34",
                    "-S", pins.toString(), "-S", "src/main/res"));
            // Only AARs that shipped a res folder have a res-aapt folder, so the others add no -S.
            for (Lib lib : all) if (Files.isDirectory(lib.res)) { cmd.add("-S"); cmd.add(lib.res.toString()); }
            if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
            cmd.addAll(List.of("-J", target.resolve("aapt-r").toString(), "--output-text-symbols", target.toString(),
                    "-F", apk.toString()));
            Files.createDirectories(target.resolve("aapt-r"));
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            // The exception stops the run before any R or binding class is written from an old
            // R.txt.
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        }
        // R.txt holds the merged numbers, and every R class below takes its values from it.
        Symbols symbols = Symbols.read(rtxt);
        Path rMain = target.resolve("generated-sources/r");
        Path rTest = target.resolve("generated-test-sources/r");
        // done gives each package only one R class: the app and extra packages come first with
        // every symbol, so an AAR whose package repeats one of them is skipped instead of
        // overwriting the fuller class.
        Set<String> done = new HashSet<>();
        List<String> full = new ArrayList<>(List.of(appPackage));
        full.addAll(extraPackages);
        for (String pkg : full) if (done.add(pkg)) writeR(rMain, pkg, symbols, symbols, true);
        for (Lib lib : all) {
            // AARs without a manifest package or without their own R.txt get no R class.
            if (lib.pkg == null || !Files.exists(lib.rtxt) || !done.add(lib.pkg)) continue;
            // An AAR's R lists only the names in its own R.txt but carries the merged numbers; fin
            // false makes the fields non-final, so they are not compile-time constants. Main AARs
            // go to generated-sources, test AARs to generated-test-sources.
            writeR(main.contains(lib) ? rMain : rTest, lib.pkg, Symbols.read(lib.rtxt), symbols, false);
        }
        writeViewBindings(rMain, appPackage);
        // Written under test-classes so it is on the test classpath; it names the source manifest,
        // the apk that aapt made and the app package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        write(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + appPackage + "\n");
    }

    // ---- 1. sources ----------------------------------------------------------------------------

    static void copySources() throws IOException {
        List<String> excluded = new ArrayList<>();
        Path list = Paths.get("build-excludes.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                // Drops a trailing comment that follows whitespace, so "src/main/java/a/B.kt  #
                // slow" gives "src/main/java/a/B.kt"; a line starting with # keeps its text here
                // and is skipped by the check below, as are blank lines.
                String entry = line.replaceAll("\\s+#.*$", "").trim();
                if (!entry.isEmpty() && !entry.startsWith("#")) excluded.add(entry);
            }
        }
        Path out = target.resolve("src-main");
        Set<Path> wanted = new HashSet<>();
        // Both roots are copied into one tree, relative to their root, so a stubs/sdk file with
        // the same relative path as a src/main/java one replaces it, because stubs/sdk is walked
        // second.
        for (String rootName : List.of("src/main/java", "stubs/sdk")) {
            Path root = Paths.get(rootName);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String name = f.toString().replace(File.separatorChar, '/');
                    if (!(name.endsWith(".kt") || name.endsWith(".java"))) continue;
                    // Entries are compared with the walked path, which uses / separators and
                    // includes the root: either an exact file, or any file under an entry that
                    // ends in /, such as "stubs/sdk/android/".
                    if (excluded.stream().anyMatch(e -> name.equals(e) || (e.endsWith("/") && name.startsWith(e)))) continue;
                    Path dest = out.resolve(root.relativize(f));
                    wanted.add(dest);
                    byte[] data = Files.readAllBytes(f);
                    // Unchanged files are not rewritten, so their modification times stay and an
                    // incremental compile sees no change.
                    if (!Files.exists(dest) || !Arrays.equals(data, Files.readAllBytes(dest))) {
                        Files.createDirectories(dest.getParent());
                        Files.write(dest, data);
                    }
                }
            }
        }
        // Any file in src-main that was not copied in this run, such as a deleted or newly
        // excluded source, is removed so that it no longer compiles.
        if (Files.isDirectory(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f)) Files.delete(f);
                }
            }
        }
    }

    // ---- 2. AARs -------------------------------------------------------------------------------

    static class Lib {
        /**
         * name is the AAR file name without .aar; pkg is the package attribute of its manifest, or
         * null when there is none.
         */
        String name, pkg;
        /**
         * dir is the unpacked copy under aar-x, res the patched res handed to aapt, rtxt the R.txt
         * that the AAR ships, and stamp the file whose text tells whether dir is current.
         */
        Path dir, res, rtxt, stamp;
    }

    /**
     * Unpacks each .aar of target/aar/SCOPE in name order and returns them in that order, which
     * also decides which copy of a class wins among the AARs unpacked in the same run.
     */
    static List<Lib> unpack(String scope, Path classes) throws Exception {
        List<Lib> libs = new ArrayList<>();
        Path in = target.resolve("aar").resolve(scope);
        // A missing folder for this scope gives an empty list instead of an error.
        if (!Files.isDirectory(in)) return libs;
        List<Path> aars;
        try (Stream<Path> s = Files.list(in)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            Lib lib = new Lib();
            lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            lib.dir = target.resolve("aar-x").resolve(lib.name);
            lib.res = lib.dir.resolve("res-aapt");
            lib.rtxt = lib.dir.resolve("R.txt");
            lib.stamp = lib.dir.resolve(".stamp");
            // The mark joins size, modification time and destination classes folder, e.g. "4821
            // 1000 /p/target/classes"; a change in any of them unpacks the AAR again, including
            // when it moves between main and test.
            String mark = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis() + " " + classes;
            if (!Files.exists(lib.stamp) || !read(lib.stamp).equals(mark)) {
                // The old copy is removed first so files missing from a changed AAR do not linger
                // in dir; classes already copied into classes are not removed.
                deleteTree(lib.dir);
                // The whole AAR goes to dir without an owner, so its entries are not counted for
                // duplicates; only the jars inside it are counted.
                unzip(aar, lib.dir, null);
                Files.createDirectories(classes);
                if (Files.exists(lib.dir.resolve("classes.jar"))) unzip(lib.dir.resolve("classes.jar"), classes, lib.name);
                Path jars = lib.dir.resolve("libs");
                if (Files.isDirectory(jars)) {
                    try (Stream<Path> s = Files.list(jars)) {
                        for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(jar, classes, lib.name);
                    }
                }
                // res-aapt is written only for AARs that have a res folder; definedResources and
                // the aapt command look for it.
                if (Files.isDirectory(lib.dir.resolve("res"))) patchRes(lib.dir.resolve("res"), lib.res);
                // The stamp is written last, so a run that fails midway leaves an old or absent
                // mark, and the next run unpacks again.
                write(lib.stamp, mark);
            }
            Path manifest = lib.dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The package is read on every run, also when unpacking was skipped, since Lib
                // objects are built fresh each time.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find()) lib.pkg = m.group(1);
            }
            libs.add(lib);
        }
        return libs;
    }

    /**
     * Maps each class entry name to the AAR that last wrote it in this run; AARs skipped by their
     * stamp add nothing.
     */
    static Map<String, String> owners = new HashMap<>();

    /**
     * With owner null, entries are extracted without duplicate tracking. Otherwise each .class is
     * recorded under owner, and a clash with another AAR is only reported: the later copy replaces
     * the earlier one.
     */
    static void unzip(Path zip, Path dest, String owner) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Multi-release variants under META-INF/versions and module-info.class are
                // skipped.
                if (e.isDirectory() || e.getName().startsWith("META-INF/versions/") || e.getName().endsWith("module-info.class")) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // normalize followed by startsWith drops entries such as ../x whose path would end
                // up outside dest.
                if (!out.startsWith(dest)) continue;
                if (owner != null && e.getName().endsWith(".class")) {
                    String prev = owners.put(e.getName(), owner);
                    if (prev != null && !prev.equals(owner)) System.err.println("duplicate class " + e.getName() + " in " + prev + " and " + owner);
                }
                Files.createDirectories(out.getParent());
                // copy reads only the current entry from the zip stream and replaces any file
                // already at out.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Both strings are ASCII, so matching bytes inside the class file's modified-UTF-8 text is the
     * same as matching characters; TO is 10 bytes longer than FROM.
     */
    static final byte[] FROM = "com/apollographql/apollo/".getBytes(StandardCharsets.UTF_8);
    static final byte[] TO = "com/amazonaws/apollographql/apollo/".getBytes(StandardCharsets.UTF_8);

    /** Unpacks each jar in dir to classes, moving com/apollographql/apollo/ to com/amazonaws/apollographql/apollo/. */
    static void relocate(Path dir, Path classes) throws IOException {
        // Unlike unpack, no stamp is kept here, so every jar is read and written again on each
        // run.
        if (!Files.isDirectory(dir)) return;
        List<Path> jars;
        try (Stream<Path> s = Files.list(dir)) { jars = s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()); }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // Only class files are copied; the other entries of these jars are left out.
                    if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                    // The entry path goes through the same replace, so a class under FROM's folder
                    // is written under TO's, matching the names changed inside it.
                    Path out = classes.resolve(new String(replace(e.getName().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
                    Files.createDirectories(out.getParent());
                    Files.write(out, relocateClass(in.readAllBytes()));
                }
            }
        }
    }

    /** The class file with FROM replaced by TO in every Utf8 constant (names, descriptors, signatures). */
    static byte[] relocateClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number and the two version numbers (4 + 2 + 2 bytes) untouched.
        out.writeLong(in.readLong());
        // Entries are numbered from 1 and count is one more than the last slot, hence the loop
        // runs from 1 to count - 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                // The case-1 entry is the length-prefixed Utf8 text, the only kind changed; its
                // two-byte length is written anew because each FROM replaced adds 10 bytes.
                case 1:
                    byte[] text = new byte[in.readUnsignedShort()];
                    in.readFully(text);
                    text = replace(text);
                    out.writeShort(text.length);
                    out.write(text);
                    continue;
                // These two kinds hold 8 bytes and take two pool slots, so i skips the second
                // slot.
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                // Every other kind is copied as fixed bytes after the tag: 4, 3 or 2 of them.
                default: size = 2;
            }
            byte[] rest = new byte[size];
            in.readFully(rest);
            out.write(rest);
        }
        // Everything after the pool refers to constants by index, and indices do not change, so it
        // is copied byte for byte.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /**
     * Scans left to right and replaces non-overlapping occurrences anywhere in the text, so
     * descriptors like Lcom/apollographql/apollo/X; and generic signatures change too; text
     * without FROM comes back equal.
     */
    static byte[] replace(byte[] text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length; ) {
            if (i + FROM.length <= text.length && Arrays.equals(text, i, i + FROM.length, FROM, 0, FROM.length)) {
                out.write(TO, 0, TO.length);
                i += FROM.length;
            } else out.write(text[i++]);
        }
        return out.toByteArray();
    }

    static void readFramework(String apk) throws Exception {
        Path cache = target.resolve("framework-res.txt");
        // The dump is cached in target and reused on later runs without looking at the apk again.
        if (!Files.exists(cache)) {
            Files.createDirectories(target);
            Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true)
                    .redirectOutput(cache.toFile()).start();
            if (p.waitFor() != 0) {
                // A failed dump deletes the partial cache so the next run tries again instead of
                // reading it.
                Files.deleteIfExists(cache);
                throw new IllegalStateException("aapt dump failed");
            }
        }
        // A line such as "spec resource 0x... android:attr/textColor: ..." yields attr/textColor
        // in frameworkRes and textColor in frameworkAttrs.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/(\\S+):");
        for (String line : Files.readAllLines(cache)) {
            Matcher m = spec.matcher(line);
            if (m.find()) {
                frameworkRes.add(m.group(1) + "/" + m.group(2));
                if (m.group(1).equals("attr")) frameworkAttrs.add(m.group(2));
            }
        }
    }

    /**
     * The type is optional: ?android:textColorPrimary has none, and missingAndroidRef treats it as
     * attr.
     */
    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");

    /** An @android: or ?android: reference that framework-res (API 29) lacks. */
    static boolean missingAndroidRef(String value) {
        Matcher m = ANDROID_REF.matcher(value.trim());
        // Only a value that is a single reference counts: "@android:color/white" looks up
        // color/white, "?android:attr/x" and "?android:x" both look up attr/x, and anything else,
        // like "@color/x" or "12dp", never counts as missing.
        if (!m.matches()) return false;
        String type = m.group(1) != null ? m.group(1) : "attr";
        return !frameworkRes.contains(type + "/" + m.group(2));
    }

    /**
     * The first pass reads macros and percentage dimens from every values* folder of this AAR so
     * that both can be rewritten wherever they are used; the second pass writes every file to
     * res-aapt.
     */
    static void patchRes(Path from, Path to) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
            Document doc = parse(f);
            NodeList list = doc.getElementsByTagName("macro");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                // <macro name="m">@color/x</macro> maps "@macro/m" to "@color/x".
                macros.put("@macro/" + e.getAttribute("name"), e.getTextContent().trim());
            }
            list = doc.getElementsByTagName("dimen");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                String name = e.getAttribute("name");
                // A dimen such as 50% becomes a fraction in patchValues, so references to
                // @dimen/name must follow it to @fraction/name.
                if (e.getTextContent().trim().endsWith("%")) macros.put("@dimen/" + name, "@fraction/" + name);
            }
        }
        for (Path f : files) {
            Path out = to.resolve(from.relativize(f));
            Files.createDirectories(out.getParent());
            String folder = f.getParent().getFileName().toString();
            // Non-XML files such as PNGs are copied as they are.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            Document doc = parse(f);
            if (folder.startsWith("values")) patchValues(doc, macros);
            else patchXml(doc.getDocumentElement(), macros, folder.startsWith("layout"));
            save(doc, out);
        }
    }

    static void patchValues(Document doc, Map<String, String> macros) {
        Element root = doc.getDocumentElement();
        // children returns a copy, so elements can be removed or replaced while this loop runs.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            // The macros were already collected by patchRes and are inlined where they are used,
            // so their definitions are dropped.
            if (tag.equals("macro")) { root.removeChild(e); continue; }
            // <id name="x"/> is rewritten as <item type="id" name="x"/>.
            if (tag.equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                continue;
            }
            // <dimen name="half">50%</dimen> becomes <item type="fraction" name="half">50%</item>,
            // matching the @dimen to @fraction mapping.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                for (Element attr : children(e)) {
                    String name = attr.getAttribute("name");
                    if (!name.startsWith("android:")) continue;
                    // An android: attribute in a styleable loses its format, which the framework
                    // already defines; one the framework lacks becomes a local android_x attribute
                    // with a broad format and no enum or flag children, so the styleable keeps the
                    // entry.
                    attr.removeAttribute("format");
                    if (!frameworkAttrs.contains(name.substring(8))) {
                        attr.setAttribute("name", "android_" + name.substring(8));
                        attr.setAttribute("format", "reference|string|color|dimension|boolean|integer|float|fraction");
                        for (Element c : children(attr)) attr.removeChild(c);
                    }
                }
                continue;
            }
            // A top-level android: attr declaration is kept only for framework attributes, and
            // then without its format.
            if (tag.equals("attr") && e.getAttribute("name").startsWith("android:")) {
                if (!frameworkAttrs.contains(e.getAttribute("name").substring(8))) root.removeChild(e);
                else e.removeAttribute("format");
                continue;
            }
            if (tag.equals("style")) {
                String parent = e.getAttribute("parent");
                // A style whose parent is missing from framework-res gets an empty parent
                // attribute.
                if (!parent.isEmpty() && missingAndroidRef(parent)) e.setAttribute("parent", "");
                for (Element item : children(e)) {
                    String name = item.getAttribute("name");
                    String value = inlineMacros(item.getTextContent(), macros);
                    // An item that sets an android: attribute unknown to the framework is dropped.
                    // An item whose value points to a missing android resource gets a fixed grey
                    // if it is a color and is dropped otherwise. Any other value gets its macros
                    // inlined.
                    if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8))) e.removeChild(item);
                    else if (missingAndroidRef(value)) {
                        if (value.contains("color/")) item.setTextContent("#808080"); else e.removeChild(item);
                    } else if (!value.equals(item.getTextContent())) item.setTextContent(value);
                }
                continue;
            }
            // Any other leaf element, such as a string, color or dimen, is handled the same way;
            // elements with children, like arrays and plurals, are left as they are.
            String value = inlineMacros(e.getTextContent(), macros);
            if (children(e).isEmpty() && missingAndroidRef(value)) {
                if (value.contains("color/")) e.setTextContent("#808080"); else root.removeChild(e);
            } else if (children(e).isEmpty() && !value.equals(e.getTextContent())) e.setTextContent(value);
        }
    }

    static void patchXml(Element e, Map<String, String> macros, boolean layout) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks the attributes backwards because the map is live, so removing one shifts only
        // attributes already visited.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            String value = inlineMacros(a.getValue(), macros);
            // Relies on the namespace-aware parse; any android: attribute that framework-res does
            // not list is removed from every element.
            if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI())
                    && !frameworkAttrs.contains(a.getLocalName())) {
                e.removeAttributeNode(a);
                continue;
            }
            // A missing @android: color reference becomes a fixed grey; any other missing
            // reference drops the attribute.
            if (missingAndroidRef(value)) {
                if (value.contains("color/")) a.setValue("#808080"); else e.removeAttributeNode(a);
                continue;
            }
            // In layouts @id/x becomes @+id/x, so the id is created even if no file declares it.
            if (layout && value.startsWith("@id/")) value = "@+id/" + value.substring(4);
            if (!value.equals(a.getValue())) a.setValue(value);
        }
        for (Element c : children(e)) patchXml(c, macros, layout);
    }

    static String inlineMacros(String value, Map<String, String> macros) {
        String v = value.trim();
        for (int i = 0; i < 5 && macros.containsKey(v); i++) v = macros.get(v);
        return v.equals(value.trim()) ? value : v;
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        // Only element children are listed; text, comments and other nodes are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
        return out;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        // Namespace-aware, so getNamespaceURI and getAttributeNS see the android namespace in
        // patchXml and collectIds.
        f2.setNamespaceAware(true);
        return f2.newDocumentBuilder().parse(f.toFile());
    }

    static void save(Document doc, Path out) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        // Writes the DOM to out as UTF-8 with the default identity transform.
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    // ---- 3. numbers of the hand-written R$ files ------------------------------------------------

    /** public.xml pinning every resource named in the first commit's hand-written R$type.java files. */
    static Path writePins() throws IOException {
        Path dir = target.resolve("res-pins");
        Path out = dir.resolve("values/public.xml");
        // A TreeMap keeps entries sorted, so the same inputs give identical XML and the file is
        // not rewritten.
        Map<String, String> pins = new TreeMap<>();
        Pattern field = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get("src/main/java"))) {
            files = s.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
            Matcher m = field.matcher(read(f));
            while (m.find()) {
                long id = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2));
                pins.put(type + "/" + m.group(1), String.format("0x%08x", id));
            }
        }
        // only names that some res dir defines can be pinned: the others are named here for later
        Set<String> defined = definedResources();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : pins.entrySet()) {
            if (!defined.contains(e.getKey())) continue;
            String[] tn = e.getKey().split("/");
            // An id also gets an <item type="id"> declaration, so it is defined in the pins folder
            // itself.
            if (tn[0].equals("id")) sb.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
            sb.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        sb.append("</resources>\n");
        Files.createDirectories(out.getParent());
        // Unchanged text is not rewritten, which keeps newer() from rerunning aapt.
        if (!Files.exists(out) || !read(out).equals(sb.toString())) write(out, sb.toString());
        // Returns the res folder, not the file, since it is passed to aapt as an -S folder.
        return dir;
    }

    /** type/name of each resource in src/main/res and the AARs' res (ids: any @+id or <item type="id">). */
    static Set<String> definedResources() throws IOException {
        Set<String> out = new HashSet<>();
        List<Path> roots = new ArrayList<>(List.of(Paths.get("src/main/res")));
        Path x = target.resolve("aar-x");
        // Every folder under aar-x is scanned, so this must run after unpack has written res-aapt.
        if (Files.isDirectory(x)) try (Stream<Path> s = Files.list(x)) { s.forEach(d -> roots.add(d.resolve("res-aapt"))); }
        Pattern valueItem = Pattern.compile("<(string|color|dimen|bool|integer|drawable|style|plurals|string-array|integer-array|array|attr|fraction)\\s+name=\"([^\"]+)\"");
        Pattern typedItem = Pattern.compile("<item[^>]*?type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\"|<item[^>]*?name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Qualifiers are cut off, so drawable-hdpi and drawable both give drawable.
                    String folder = f.getParent().getFileName().toString().replaceAll("-.*$", "");
                    String file = f.getFileName().toString();
                    // File resources are named by the part before the first dot, so ic_x.9.png
                    // gives drawable/ic_x.
                    if (!folder.equals("values")) out.add(folder + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                    if (!file.endsWith(".xml")) continue;
                    String text = read(f);
                    if (folder.equals("values")) {
                        Matcher m = valueItem.matcher(text);
                        while (m.find()) {
                            // string-array, integer-array and array all count as array, and dots
                            // become underscores as in R field names, so style Theme.App gives
                            // style/Theme_App.
                            String type = m.group(1).endsWith("array") ? "array" : m.group(1);
                            out.add(type + "/" + m.group(2).replace('.', '_'));
                        }
                        m = typedItem.matcher(text);
                        while (m.find()) out.add(m.group(1) != null ? m.group(1) + "/" + m.group(2) : m.group(4) + "/" + m.group(3));
                    }
                    // @+id/ is searched for in every XML file, values files included.
                    Matcher m = newId.matcher(text);
                    while (m.find()) out.add("id/" + m.group(1));
                }
            }
        }
        return out;
    }

    // ---- 4. R classes ----------------------------------------------------------------------------

    static class Symbols {
        // type -> name -> value ("0x7f010000" or "{ 0x..., ... }" for int[])
        Map<String, Map<String, String>> types = new TreeMap<>();
        /**
         * Marks each type/name entry that R.txt declares as int[].
         */
        Map<String, Boolean> arrays = new HashMap<>();

        static Symbols read(Path f) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(f)) {
                // A line such as "int[] styleable Foo { 0x7f040001, 0x7f040002 }" is split into at
                // most four parts, so the whole brace list stays in p[3]; shorter lines are
                // skipped.
                String[] p = line.trim().split(" ", 4);
                if (p.length < 4) continue;
                s.types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[3]);
                s.arrays.put(p[1] + "/" + p[2], p[0].equals("int[]"));
            }
            return s;
        }
    }

    /**
     * names picks which fields appear, values supplies their numbers, and fin makes them final; a
     * name that values lacks is left out.
     */
    static void writeR(Path root, String pkg, Symbols names, Symbols values, boolean fin) throws IOException {
        StringBuilder sb = new StringBuilder("/* Written by tools/AndroidResources.java from aapt's symbols. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : names.types.entrySet()) {
            Map<String, String> known = values.types.getOrDefault(t.getKey(), Map.of());
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String name : t.getValue().keySet()) {
                String v = known.get(name);
                if (v == null) continue;
                // An int[] value is written as an array initializer, e.g. "public static int[] Foo
                // = new int[] { 0x7f040001 };".
                boolean array = values.arrays.getOrDefault(t.getKey() + "/" + name, false);
                sb.append("    public static ").append(fin ? "final " : "").append(array ? "int[] " : "int ")
                        .append(name).append(" = ").append(array ? "new int[] " : "").append(v).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path out = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        // Unchanged classes are not rewritten, so their times stay the same for the compiler.
        if (!Files.exists(out) || !read(out).equals(sb.toString())) write(out, sb.toString());
    }

    // ---- 5. view bindings ------------------------------------------------------------------------

    static void writeViewBindings(Path root, String appPackage) throws Exception {
        Path layouts = Paths.get("src/main/res/layout");
        // Only the unqualified layout folder is read, so a layout that exists only in a qualified
        // folder such as layout-land gets no binding.
        if (!Files.isDirectory(layouts)) return;
        List<Path> files;
        try (Stream<Path> s = Files.list(layouts)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String layout = f.getFileName().toString().replaceAll("\\.xml$", "");
            Element top = parse(f).getDocumentElement();
            // A layout whose root is <merge> gets no binding.
            if (top.getTagName().equals("merge")) continue;
            // activity_main.xml gives ActivityMainBinding, whose root type comes from the layout's
            // top tag.
            String cls = pascal(layout) + "Binding";
            String rootType = viewType(top.getTagName());
            List<String[]> fields = new ArrayList<>(); // type, name, id, kind (root / view / include)
            collectIds(top, true, fields);
            StringBuilder sb = new StringBuilder("/* Written by tools/AndroidResources.java from res/layout/" + layout + ".xml. */\n")
                    .append("package ").append(appPackage).append(".databinding;\n\n")
                    .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n")
                    .append("import androidx.viewbinding.ViewBinding;\nimport androidx.viewbinding.ViewBindings;\nimport ")
                    .append(appPackage).append(".R;\n\npublic final class ").append(cls).append(" implements ViewBinding {\n")
                    .append("  private final ").append(rootType).append(" rootView;\n");
            for (String[] fl : fields) sb.append("  public final ").append(fl[0]).append(' ').append(fl[1]).append(";\n");
            sb.append("\n  private ").append(cls).append("(").append(rootType).append(" rootView");
            for (String[] fl : fields) sb.append(", ").append(fl[0]).append(' ').append(fl[1]);
            sb.append(") {\n    this.rootView = rootView;\n");
            for (String[] fl : fields) sb.append("    this.").append(fl[1]).append(" = ").append(fl[1]).append(";\n");
            sb.append("  }\n\n  @Override\n  public ").append(rootType).append(" getRoot() {\n    return rootView;\n  }\n\n")
                    .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n")
                    .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n")
                    .append("    View root = inflater.inflate(R.layout.").append(layout).append(", parent, false);\n")
                    .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n")
                    .append("  public static ").append(cls).append(" bind(View rootView) {\n");
            // In bind(), the root's own id is the cast rootView. Every other id is required and
            // throws a NullPointerException naming the id when it is absent. An <include> is
            // looked up as a View named xView and then bound with its layout's Binding class.
            for (String[] fl : fields) {
                if (fl[3].equals("root")) {
                    sb.append("    ").append(fl[0]).append(' ').append(fl[1]).append(" = (").append(fl[0]).append(") rootView;\n");
                    continue;
                }
                String view = fl[3].equals("include") ? "View" : fl[0];
                sb.append("    ").append(view).append(' ').append(fl[1]).append(fl[3].equals("include") ? "View" : "")
                        .append(" = ViewBindings.findChildViewById(rootView, R.id.").append(fl[2]).append(");\n")
                        .append("    if (").append(fl[1]).append(fl[3].equals("include") ? "View" : "").append(" == null) throw new NullPointerException(\"Missing required view with ID: ")
                        .append(fl[2]).append("\");\n");
                if (fl[3].equals("include")) sb.append("    ").append(fl[0]).append(' ').append(fl[1]).append(" = ").append(fl[0]).append(".bind(").append(fl[1]).append("View);\n");
            }
            sb.append("    return new ").append(cls).append("((").append(rootType).append(") rootView");
            for (String[] fl : fields) sb.append(", ").append(fl[1]);
            sb.append(");\n  }\n}\n");
            // Bindings go under APP_PACKAGE.databinding in the generated main sources and are
            // rewritten only when their text changes.
            Path out = root.resolve(appPackage.replace('.', '/')).resolve("databinding").resolve(cls + ".java");
            Files.createDirectories(out.getParent());
            if (!Files.exists(out) || !read(out).equals(sb.toString())) write(out, sb.toString());
        }
    }

    static void collectIds(Element e, boolean isRoot, List<String[]> fields) {
        // Visits elements depth first in document order; only ids in the android namespace
        // starting with @+id/ or @id/ count.
        String id = e.getAttributeNS("http://schemas.android.com/apk/res/android", "id");
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            String name = id.substring(id.indexOf('/') + 1);
            // An <include> with an id becomes one field of the included layout's Binding, and its
            // subtree is not searched; elements without an id still have their children searched.
            if (e.getTagName().equals("include")) {
                String layout = e.getAttribute("layout").replace("@layout/", "");
                fields.add(new String[] {pascal(layout) + "Binding", camel(name), name, "include"});
                return;
            }
            fields.add(new String[] {viewType(e.getTagName()), camel(name), name, isRoot ? "root" : "view"});
        }
        for (Element c : children(e)) collectIds(c, false, fields);
    }

    static String viewType(String tag) {
        // A dotted tag such as androidx.recyclerview.widget.RecyclerView is kept as is; TextView
        // gives android.widget.TextView and ViewStub gives android.view.ViewStub.
        if (tag.contains(".")) return tag;
        if (List.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView").contains(tag)) return "android.view." + tag;
        if (tag.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + tag;
    }

    static String pascal(String name) {
        // camel with the first letter raised, so item_row gives ItemRow.
        String c = camel(name);
        return Character.toUpperCase(c.charAt(0)) + c.substring(1);
    }

    static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char ch : name.toCharArray()) {
            // An underscore capitalises the next character only once something has been written,
            // so "button_ok" gives buttonOk, "_title" gives title and "a__b" gives aB.
            if (ch == '_') { up = sb.length() > 0; continue; }
            sb.append(up ? Character.toUpperCase(ch) : ch);
            up = false;
        }
        return sb.toString();
    }

    // ---- helpers -------------------------------------------------------------------------------------

    static boolean newer(List<Path> inputs, Path output) throws IOException {
        // A missing output always counts as out of date. Otherwise any file or folder inside an
        // existing input that is newer counts, folders included, so deleting a res file, which
        // updates its folder's time, also reruns aapt; missing inputs are ignored.
        if (!Files.exists(output)) return true;
        FileTime out = Files.getLastModifiedTime(output);
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // A time that cannot be read counts as newer.
                if (s.anyMatch(p -> { try { return Files.getLastModifiedTime(p).compareTo(out) > 0; } catch (IOException e) { return true; } })) return true;
            }
        }
        return false;
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    /**
     * Both helpers use UTF-8; write creates the file or truncates an existing one.
     */
    static void write(Path f, String s) throws IOException { Files.write(f, s.getBytes(StandardCharsets.UTF_8)); }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each file before its parent folder, so every folder is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
