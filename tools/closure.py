#!/usr/bin/env python3
"""Writes androidx-deps.pom, the lock of the Android libraries and their dependencies.

Maven cannot resolve AARs' dependency trees itself (their POMs name AARs without <type>aar</type>,
and Kotlin multiplatform roots point elsewhere through Gradle metadata). This script resolves the
roots in tools/deps.txt as Gradle would (Gradle module metadata where published, else the POM;
the highest requested version wins) and writes one flat list, each entry excluding *:*.

  python3 tools/closure.py        (rerun after changing tools/deps.txt)
"""
import json, os, re, sys, urllib.request
import xml.etree.ElementTree as ET

REPO = os.environ.get('MAVEN_REPO_URL', 'https://repo.maven.apache.org/maven2')
HERE = os.path.dirname(os.path.abspath(__file__))
CACHE = os.path.join(os.path.expanduser('~'), '.cache', 'closure')
# left to pom.xml (managed by the Kotlin and coroutines BOMs) or not wanted on an Android class path
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:kotlin-stdlib.*|org\.jetbrains\.kotlinx:kotlinx-coroutines-.*'
                  r'|org\.jetbrains\.kotlin:kotlin-(reflect|parcelize-runtime))$')


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, 'rb') as fh:
            data = fh.read()
        return data or None
    try:
        with urllib.request.urlopen(f'{REPO}/{path}', timeout=60) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = b''
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, 'wb') as fh:
        fh.write(data)
    return data or None


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            # alpha < beta < rc < release
            rank = {'alpha': 0, 'beta': 0, 'rc': 0}.get(re.sub(r'\d+', '', p).lower(), 1)
            out.append((rank, 0, p))
    return out


def clean(v):
    v = v.strip()
    if v.startswith('[') or v.startswith('('):
        v = v.strip('[]()').split(',')[0].strip() or v.strip('[]()').split(',')[-1].strip()
    return v


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_info(g, a, v, depth=0):
    """(packaging, [(g, a, v)], properties, managed) from a POM and its parents."""
    data = fetch(base(g, a, v) + '.pom')
    if data is None:
        raise SystemExit(f'no POM for {g}:{a}:{v}')
    root = ET.fromstring(data)
    find = lambda el, tag: el.find(NS + tag) if el is not None else None
    text = lambda el, tag: (find(el, tag).text or '').strip() if find(el, tag) is not None else None
    props, managed = {}, {}
    parent = find(root, 'parent')
    if parent is not None:
        _, _, pprops, pman = pom_info(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'), depth + 1)
        props.update(pprops)
        managed.update(pman)
    props['project.version'] = v
    props['project.groupId'] = g
    props['version'] = v
    for p in (find(root, 'properties') or []):
        props[p.tag.replace(NS, '')] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    dm = find(find(root, 'dependencyManagement'), 'dependencies')
    for d in (dm if dm is not None else []):
        dg, da, dv = sub(text(d, 'groupId')), sub(text(d, 'artifactId')), sub(text(d, 'version'))
        if text(d, 'scope') == 'import':
            _, _, _, bman = pom_info(dg, da, dv, depth + 1)
            for k, val in bman.items():
                managed.setdefault(k, val)
        else:
            managed[(dg, da)] = dv
    deps = []
    for d in (find(root, 'dependencies') or []):
        scope = text(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
            continue
        dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
        dv = sub(text(d, 'version')) or managed.get((dg, da))
        if dv:
            deps.append((dg, da, clean(dv)))
    return sub(text(root, 'packaging')) or 'jar', deps, props, managed


def served(g, a, v):
    """v, or the next version that this repository serves (a partial mirror lacks some)."""
    if fetch(base(g, a, v) + '.pom') is not None:
        return v
    meta = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    listed = re.findall(r'<version>([^<]+)</version>', meta.decode()) if meta else []
    newer = sorted((x for x in listed if vkey(x) > vkey(v) and fetch(base(g, a, x) + '.pom')), key=vkey)
    if not newer:
        raise SystemExit(f'not served: {g}:{a}:{v}')
    return newer[0]


def module_info(g, a, v):
    """(g, a, v, type, deps) of the Android or JVM runtime variant, following available-at."""
    v = served(g, a, v)
    data = fetch(base(g, a, v) + '.module')
    if data is None:
        packaging, deps, _, _ = pom_info(g, a, v)
        return g, a, v, {'aar': 'aar', 'pom': 'pom'}.get(packaging, 'jar'), deps, []
    meta = json.loads(data)
    best = None
    for var in meta.get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.usage') != 'java-runtime' or at.get('org.gradle.category', 'library') != 'library':
            continue
        platform = at.get('org.jetbrains.kotlin.platform.type')
        rank = {'androidJvm': 0, 'jvm': 1, None: 2}.get(platform)
        if rank is None or 'docstype' in ''.join(at):
            continue
        if best is None or rank < best[0]:
            best = (rank, var)
    if best is None:
        packaging, deps, _, _ = pom_info(g, a, v)
        return g, a, v, {'aar': 'aar', 'pom': 'pom'}.get(packaging, 'jar'), deps, []
    var = best[1]
    if 'available-at' in var:
        at = var['available-at']
        return module_info(at['group'], at['module'], at['version'])
    files = [f['name'] for f in var.get('files', [])]
    kind = 'aar' if any(f.endswith('.aar') for f in files) else 'jar'
    deps, constraints = [], []
    for field, out in (('dependencies', deps), ('dependencyConstraints', constraints)):
        for d in var.get(field, []):
            ver = d.get('version', {})
            dv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
            if dv and d.get('attributes', {}).get('org.gradle.category') != 'platform':
                out.append((d['group'], d['module'], clean(dv)))
    return g, a, v, kind, deps, constraints


def resolve(roots, pins):
    selected = {}
    for _ in range(30):
        requests, seen, stack, info, constrained = {}, set(), list(roots), {}, []
        for g, a, v in roots:
            requests.setdefault((g, a), []).append(v)
        while stack:
            g, a, v = stack.pop()
            key = (g, a)
            v = served(g, a, pins.get(key) or selected.get(key) or v)
            if (key, v) in seen or SKIP.match(f'{g}:{a}'):
                continue
            seen.add((key, v))
            rg, ra, rv, kind, deps, constraints = module_info(g, a, v)
            constrained += constraints
            if kind == 'pom':
                continue
            info[key] = (rg, ra, rv, kind)
            for dg, da, dv in deps:
                requests.setdefault((dg, da), []).append(dv)
                stack.append((dg, da, dv))
        for cg, ca, cv in constrained:
            if (cg, ca) in requests:
                requests[(cg, ca)].append(cv)
        new = {k: pins.get(k) or served(k[0], k[1], max(vs, key=vkey)) for k, vs in requests.items()
               if not SKIP.match(f'{k[0]}:{k[1]}')}
        if new == selected:
            return {k: info[k] for k in info if k in selected and not SKIP.match(f'{k[0]}:{k[1]}')}
        selected = new
    raise SystemExit('versions did not settle')


def main():
    scopes = {'main': [], 'test': []}
    pins = {}
    scope = 'main'
    with open(os.path.join(HERE, 'deps.txt')) as fh:
        for line in fh:
            line = line.split('#')[0].strip()
            if not line:
                continue
            if line.startswith('[') and line.endswith(']'):
                scope = line[1:-1]
                continue
            g, a, v = line.split(':')
            if scope == 'pin':
                pins[(g, a)] = v
            else:
                scopes[scope].append((g, a, v))
    main_set = resolve(scopes['main'], pins)
    test_set = resolve(scopes['main'] + scopes['test'], pins)
    rows = []
    for key, (g, a, v, kind) in sorted(main_set.items()):
        rows.append((g, a, v, kind, None))
    for key, (g, a, v, kind) in sorted(test_set.items()):
        if key not in main_set:
            rows.append((g, a, v, kind, 'test'))
    out = ['<?xml version="1.0" encoding="UTF-8"?>',
           '<!-- Written by tools/closure.py from tools/deps.txt: do not edit by hand. -->',
           '<project xmlns="http://maven.apache.org/POM/4.0.0">',
           '  <modelVersion>4.0.0</modelVersion>',
           '  <groupId>com.dorvedor</groupId>',
           '  <artifactId>androidx-deps</artifactId>',
           '  <version>1</version>',
           '  <packaging>pom</packaging>',
           '  <dependencies>']
    for g, a, v, kind, sc in rows:
        extra = (f'<type>{kind}</type>' if kind != 'jar' else '') + (f'<scope>{sc}</scope>' if sc else '')
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    out += ['  </dependencies>', '</project>', '']
    with open(os.path.join(HERE, '..', 'androidx-deps.pom'), 'w') as fh:
        fh.write('\n'.join(out))
    print(f'{len(rows)} dependencies ({sum(1 for r in rows if r[3] == "aar")} AARs)')


if __name__ == '__main__':
    main()
