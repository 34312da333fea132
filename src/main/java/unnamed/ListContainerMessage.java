/*
 * Implements a protocol buffer message on the protobuf runtime bundled with Kotlin reflection. It
 * holds three repeated message fields (numbers 3, 4 and 5), two optional message fields (30 and
 * 32), extensions and unknown fields. The stream constructor parses a message; it freezes the
 * lists and keeps unrecognised fields even when parsing fails, and the Parser only calls it. a()
 * computes and caches the wire size, e() writes the fields in field-number order, and h() caches a
 * three-state initialisation check. The nested Builder gathers lists and sub-messages through
 * mergeFrom and hands them to a message in buildPartial, sharing lists by reference where it can.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ListContainerMessage extends xr6.d<ListContainerMessage> {
    /**
     * PARSER is only a factory for the stream constructor; Builder.mergeFromInput calls that
     * constructor directly.
     */
    public static final Parser PARSER = new Parser();
    /**
     * DEFAULT_INSTANCE comes from the int constructor and receives empty lists and the jid.r and
     * mid.e defaults in the static block. mergeFrom treats it as a source that adds nothing.
     */
    public static final ListContainerMessage DEFAULT_INSTANCE = new ListContainerMessage(0);
    public mid config;
    /**
     * Bit 1 marks settings as present and bit 2 marks config. The lists need no bit, because an
     * empty list writes nothing.
     */
    public int bitField0;
    public List<xhd> items;
    /**
     * -1 means not yet checked, 0 means not initialised, and 1 means initialised.
     */
    public byte memoizedIsInitialized;
    /**
     * This stays -1 until a() first computes the size, and nothing else writes it afterwards.
     */
    public int memoizedSerializedSize;
    public jid settings;
    public List<cid> secondaryItems;
    public List<hid> thirdItems;
    public final bu1 unknownFields;

    static {
        List list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.items = list;
        DEFAULT_INSTANCE.secondaryItems = list;
        DEFAULT_INSTANCE.thirdItems = list;
        DEFAULT_INSTANCE.settings = jid.r;
        DEFAULT_INSTANCE.config = mid.e;
    }

    public static final class Parser extends s5 {
        @Override
        public final Object a(al2 input, wy5 extensionRegistry) {
            return new ListContainerMessage(input, extensionRegistry);
        }
    }

    public ListContainerMessage(al2 input, wy5 extensionRegistry) {
        try {
            // Every field starts at the value the default instance holds, so a stream with none of
            // the known tags leaves them there.
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            List list = Collections.EMPTY_LIST;
            this.items = list;
            this.secondaryItems = list;
            this.thirdItems = list;
            this.settings = jid.r;
            this.config = mid.e;
            bu1.b unknownFieldsOutput = new bu1.b();
            CodedOutputStream unknownFieldsStream = CodedOutputStream.j(unknownFieldsOutput, 1);
            boolean done = false;
            // Bits 1, 2 and 4 mark the lists that were replaced by mutable ones while parsing.
            int mutableLists = 0;
            while (!done) {
                try {
                    try {
                        // Lets the checked exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag packs the field number and the wire type as number*8+type; 0 marks
                        // the end of input.
                        int tag = input.o();
                        if (tag != 0) {
                            // 26 is field 3 with wire type 2 (3*8+2); 34 and 42 below are fields 4
                            // and 5, built the same way.
                            if (tag == 26) {
                                // The first element of each list swaps the shared empty list for a
                                // fresh ArrayList, so later elements are never added to
                                // Collections.EMPTY_LIST.
                                if ((mutableLists & 1) != 1) {
                                    this.items = new ArrayList();
                                    mutableLists |= 1;
                                }
                                this.items.add(input.h(xhd.U, extensionRegistry));
                                continue;
                            }
                            if (tag == 34) {
                                if ((mutableLists & 2) != 2) {
                                    this.secondaryItems = new ArrayList();
                                    mutableLists |= 2;
                                }
                                this.secondaryItems.add(input.h(cid.a0, extensionRegistry));
                                continue;
                            }
                            if (tag == 42) {
                                if ((mutableLists & 4) != 4) {
                                    this.thirdItems = new ArrayList();
                                    mutableLists |= 4;
                                }
                                this.thirdItems.add(input.h(hid.L, extensionRegistry));
                                continue;
                            }
                            mid.b configBuilder = null;
                            jid.b settingsBuilder = null;
                            // 242 is field 30 (30*8+2). When settings were already read, the new
                            // value is merged into the old one through a builder instead of
                            // replacing it.
                            if (tag == 242) {
                                if ((this.bitField0 & 1) == 1) {
                                    settingsBuilder = jid.g(this.settings);
                                }
                                jid parsedSettings = (jid) input.h(jid.x, extensionRegistry);
                                this.settings = parsedSettings;
                                if (settingsBuilder != null) {
                                    settingsBuilder.l(parsedSettings);
                                    this.settings = settingsBuilder.k();
                                }
                                this.bitField0 |= 1;
                                continue;
                            }
                            // 258 is field 32 (32*8+2) and is handled like settings: a repeated
                            // occurrence merges into the earlier config.
                            if (tag == 258) {
                                if ((this.bitField0 & 2) == 2) {
                                    configBuilder = new mid.b();
                                    configBuilder.l(this.config);
                                }
                                mid parsedConfig = (mid) input.h(mid.g, extensionRegistry);
                                this.config = parsedConfig;
                                if (configBuilder != null) {
                                    configBuilder.l(parsedConfig);
                                    this.config = configBuilder.k();
                                }
                                this.bitField0 |= 2;
                                continue;
                            }
                            // Any other tag goes to n together with the unknown-field stream; when
                            // n returns false, parsing ends just as on tag 0.
                            if (n(input, unknownFieldsStream, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly built message travels on the exception, so
                        // Builder.mergeFromInput can still merge what was read.
                        e.a = this;
                        throw e;
                    } catch (IOException e2) {
                        // Other I/O failures are rewrapped in the same way and keep the original
                        // message text.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.a = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // On failure the lists are frozen and the unknown fields captured before
                    // rethrowing, so the partial message attached to the exception has
                    // unmodifiable lists and its unknownFields set.
                    if ((mutableLists & 1) == 1) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    if ((mutableLists & 2) == 2) {
                        this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
                    }
                    if ((mutableLists & 4) == 4) {
                        this.thirdItems = Collections.unmodifiableList(this.thirdItems);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Flush errors are swallowed; the finally block still assigns
                        // unknownFields from whatever reached the output.
                        unknownFieldsStream.k();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.c();
                    }
                    m();
                    throw th;
                }
            }
            // The success path repeats the same freezing, so every list in a parsed message is
            // unmodifiable.
            if ((mutableLists & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutableLists & 2) == 2) {
                this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
            }
            if ((mutableLists & 4) == 4) {
                this.thirdItems = Collections.unmodifiableList(this.thirdItems);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                unknownFieldsStream.k();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = unknownFieldsOutput.c();
            }
            m();
        } catch (Throwable th4) {
            // rethrowUnchecked rethrows the original throwable unchanged. The outer throw never
            // runs, because that call itself throws.
            throw rethrowUnchecked(th4);
        }
    }

    @Override
    public final int a() {
        // The size is cached after the first call. The sum below covers each list element, the
        // optional fields that are present, j() and the unknown-field bytes.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            // Each element is sized under its field number: items use 3, secondaryItems 4 and
            // thirdItems 5.
            size += CodedOutputStream.d(3, this.items.get(i2));
        }
        for (int i3 = 0; i3 < this.secondaryItems.size(); i3++) {
            size += CodedOutputStream.d(4, this.secondaryItems.get(i3));
        }
        for (int i4 = 0; i4 < this.thirdItems.size(); i4++) {
            size += CodedOutputStream.d(5, this.thirdItems.get(i4));
        }
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.d(30, this.settings);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.d(32, this.config);
        }
        int common = j() + size;
        this.memoizedSerializedSize = this.unknownFields.size() + common;
        return this.memoizedSerializedSize;
    }

    @Override
    public final rsa.a b() {
        return new Builder();
    }

    @Override
    public final rsa.a d() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void e(CodedOutputStream codedOutputStream) {
        // Computing the size first memoises the nested sizes, which the length-delimited writes
        // rely on.
        a();
        xr6.d.a extensionWriter = new xr6.d.a();
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.o(3, this.items.get(i));
        }
        for (int i2 = 0; i2 < this.secondaryItems.size(); i2++) {
            codedOutputStream.o(4, this.secondaryItems.get(i2));
        }
        for (int i3 = 0; i3 < this.thirdItems.size(); i3++) {
            codedOutputStream.o(5, this.thirdItems.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.o(30, this.settings);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.o(32, this.config);
        }
        // Extensions are written after the declared fields and before the unknown fields.
        extensionWriter.a(200, codedOutputStream);
        codedOutputStream.r(this.unknownFields);
    }

    @Override
    public final boolean h() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Any uninitialised element in any list, or a settings value that is present but
        // uninitialised, fixes the cached answer at 0.
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).h()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i2 = 0; i2 < this.secondaryItems.size(); i2++) {
            if (!this.secondaryItems.get(i2).h()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i3 = 0; i3 < this.thirdItems.size(); i3++) {
            if (!this.thirdItems.get(i3).h()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (((this.bitField0 & 1) == 1) && !this.settings.h()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        // Only after all the field checks pass does g() decide the cached result.
        if (g()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final rsa i() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lists and optional fields are filled in by Builder.buildPartial after this constructor
     * returns.
     */
    public ListContainerMessage(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.a_5;
    }

    /**
     * Builds the default instance; the int value is ignored and the unknown fields start as bu1.a.
     */
    public ListContainerMessage(int i) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = bu1.a;
    }

    public ListContainerMessage() {
        throw null;
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked exceptions leave without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * In Builder.bitField0, bits 1, 2 and 4 mean that items, secondaryItems and thirdItems are
     * this builder's own mutable ArrayLists. Bits 8 and 16 mean that settings and config have been
     * set.
     */
    public static final class Builder extends xr6.c {
        public int bitField0;
        public List<xhd> items;
        public List<cid> secondaryItems;
        public List<hid> thirdItems;
        public jid settings;
        public mid config;

        public Builder() {
            List list = Collections.EMPTY_LIST;
            this.items = list;
            this.secondaryItems = list;
            this.thirdItems = list;
            this.settings = jid.r;
            this.config = mid.e;
        }

        /**
         * Both stream-merge entry points, this one and c_5, delegate to mergeFromInput.
         */
        @Override
        public final rsa.a U0(al2 al2Var, wy5 wy5Var) {
            mergeFromInput(al2Var, wy5Var);
            return this;
        }

        /**
         * Throws UninitializedMessageException when h() fails on the built message; buildPartial
         * skips that check.
         */
        @Override
        public final rsa build() {
            ListContainerMessage listContainerMessage = buildPartial();
            if (listContainerMessage.h()) {
                return listContainerMessage;
            }
            throw new UninitializedMessageException();
        }

        @Override
        public final k5.a c_5(al2 al2Var, wy5 wy5Var) {
            mergeFromInput(al2Var, wy5Var);
            return this;
        }

        /**
         * Copies by building a partial message and merging it into a fresh builder. As a side
         * effect, this builder's lists are frozen, so its next list merge starts from a copy.
         */
        @Override
        public final Object clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final xr6.b f_4() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final xr6.b j(xr6 xr6Var) {
            mergeFrom((ListContainerMessage) xr6Var);
            return this;
        }

        public final ListContainerMessage buildPartial() {
            // Freezing clears bits 1, 2 and 4, so the message and this builder share the lists
            // without either one being able to change them. For example, items with bit 1 set
            // become unmodifiable, and a later mergeFrom that adds items first copies them into a
            // new ArrayList.
            ListContainerMessage listContainerMessage = new ListContainerMessage(this);
            int i = this.bitField0;
            if ((i & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            listContainerMessage.items = this.items;
            if ((this.bitField0 & 2) == 2) {
                this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
                this.bitField0 &= -3;
            }
            listContainerMessage.secondaryItems = this.secondaryItems;
            if ((this.bitField0 & 4) == 4) {
                this.thirdItems = Collections.unmodifiableList(this.thirdItems);
                this.bitField0 &= -5;
            }
            listContainerMessage.thirdItems = this.thirdItems;
            // Builder bits 8 and 16 become the message's bits 1 and 2.
            int i2 = (i & 8) != 8 ? 0 : 1;
            listContainerMessage.settings = this.settings;
            if ((i & 16) == 16) {
                i2 |= 2;
            }
            listContainerMessage.config = this.config;
            listContainerMessage.bitField0 = i2;
            return listContainerMessage;
        }

        public final void mergeFrom(ListContainerMessage listContainerMessage) {
            // Merging the default instance would change nothing, so it is skipped outright.
            if (listContainerMessage == ListContainerMessage.DEFAULT_INSTANCE) {
                return;
            }
            // An empty list here adopts the other message's list by reference and has its bit
            // cleared. A non-empty list is copied once into an ArrayList and then extended. For
            // example, merging [a] and then [b] leaves [a, b] in a new list, while the first
            // message's list stays untouched.
            if (!listContainerMessage.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = listContainerMessage.items;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(listContainerMessage.items);
                }
            }
            if (!listContainerMessage.secondaryItems.isEmpty()) {
                if (this.secondaryItems.isEmpty()) {
                    this.secondaryItems = listContainerMessage.secondaryItems;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.secondaryItems = new ArrayList(this.secondaryItems);
                        this.bitField0 |= 2;
                    }
                    this.secondaryItems.addAll(listContainerMessage.secondaryItems);
                }
            }
            if (!listContainerMessage.thirdItems.isEmpty()) {
                if (this.thirdItems.isEmpty()) {
                    this.thirdItems = listContainerMessage.thirdItems;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        this.thirdItems = new ArrayList(this.thirdItems);
                        this.bitField0 |= 4;
                    }
                    this.thirdItems.addAll(listContainerMessage.thirdItems);
                }
            }
            if ((listContainerMessage.bitField0 & 1) == 1) {
                jid otherSettings = listContainerMessage.settings;
                // Settings are replaced when they are not yet set or still equal jid.r; otherwise
                // both values are merged through jid's builder, with the incoming value applied
                // last.
                if ((this.bitField0 & 8) != 8 || this.settings == jid.r) {
                    this.settings = otherSettings;
                } else {
                    jid.b settingsBuilder = jid.g(this.settings);
                    settingsBuilder.l(otherSettings);
                    this.settings = settingsBuilder.k();
                }
                this.bitField0 |= 8;
            }
            if ((listContainerMessage.bitField0 & 2) == 2) {
                mid otherConfig = listContainerMessage.config;
                // Config follows the same rule with the test inverted: it merges only when config
                // is already set and not equal to mid.e.
                if ((this.bitField0 & 16) == 16 && this.config != mid.e) {
                    mid.b configBuilder = new mid.b();
                    configBuilder.l(this.config);
                    configBuilder.l(otherConfig);
                    this.config = configBuilder.k();
                } else {
                    this.config = otherConfig;
                }
                this.bitField0 |= 16;
            }
            k(listContainerMessage);
            this.a_5 = this.a_5.i(listContainerMessage.unknownFields);
        }

        public final void mergeFromInput(al2 al2Var, wy5 wy5Var) {
            try {
                ListContainerMessage partial = null;
                ListContainerMessage parsed;
                try {
                    try {
                        // Lets the checked exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        ListContainerMessage.PARSER.getClass();
                        parsed = new ListContainerMessage(al2Var, wy5Var);
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries the partial message that the stream constructor
                        // attached to it.
                        partial = (ListContainerMessage) e.a;
                        throw e;
                    }
                } catch (Throwable th) {
                    // Whatever was read before the failure is still merged.
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw th;
                }
                // Only a fully parsed message reaches this merge; the failure path merges its
                // partial result before rethrowing.
                mergeFrom(parsed);
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }
    }
}
