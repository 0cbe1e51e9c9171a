#!/usr/bin/env python3
"""Flatten the Android dependency closure for a plain-Maven build.

Maven cannot walk the AndroidX graph itself (POMs name AARs without <type>,
exact ranges clash, nearest-wins picks old versions), so this tool walks it
the way Gradle would and writes every artifact out flat, each with a `*:*`
exclusion so Maven does no transitive resolution of its own.

  input : build/tools/top-level.txt   `group:artifact:version [test] [transitive]`
          (`transitive` = list as-is, let Maven resolve its graph, don't expand)
  output: build/deps.tsv, and the dependency lists of build/libs/pom.xml and build/test-libs/pom.xml

Rules: highest version wins (POM <dependencyManagement> entries of reached
POMs act as Gradle constraints); Kotlin and kotlinx-coroutines are pinned;
Kotlin-multiplatform roots (POM says `published-with-gradle-metadata`) are
replaced by the platform artifact their Gradle .module points to, the
`androidJvm` one before the `jvm` one.  All downloads go through Maven
(`dependency:resolve` on a scratch pom), one run per breadth-first round.

  python3 build/tools/closure.py               # resolve and write outputs
  python3 build/tools/closure.py --versions G:A [G:A...]   # list served versions
"""
import json, re, subprocess, sys, tempfile
from collections import defaultdict
from functools import lru_cache
from pathlib import Path
import xml.etree.ElementTree as ET

BUILD = Path(__file__).resolve().parent.parent
REPO = Path.home() / ".m2" / "repository"
KOTLIN, COROUTINES = "2.4.21", "1.11.0"
SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib-jdk7"), ("org.jetbrains.kotlin", "kotlin-stdlib-jdk8")}
DROP_SCOPES = {"test", "provided", "system", "import"}
EXCL = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
tried = set()      # (g, a, v, ext) already asked of Maven in this process
notes = []         # warnings printed at the end
problems = []      # things that did not resolve


def log(*a):
    print(*a, file=sys.stderr)


# ---------------------------------------------------------------- versions
QUAL = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4, "snapshot": 5}


def vkey(v):
    """Sort key: 1.0-alpha01 < 1.0-beta02 < 1.0-rc01 < 1.0 < 1.0.1; unknown qualifiers sort above release."""
    out = []
    for tok in re.findall(r"\d+|[a-zA-Z]+", v):
        if tok.isdigit():
            out.append((2, int(tok), ""))
        elif tok.lower() in QUAL:
            out.append((0, QUAL[tok.lower()], ""))
        else:
            out.append((1, 1, tok.lower()))
    return out + [(1, 0, "")]


def from_range(v):
    """'[1.2.0]' -> 1.2.0; '[1.0,2.0)' -> lower bound (noted)."""
    if not v or v[0] not in "[(":
        return v
    lo, _, hi = v.strip("[]()").partition(",")
    if "," in v:
        notes.append(f"version range {v}: took {lo or hi}")
    return (lo or hi).strip()


def pin(g, a):
    if g == "org.jetbrains.kotlin":
        return KOTLIN
    if g == "org.jetbrains.kotlinx" and a.startswith("kotlinx-coroutines-"):
        return COROUTINES
    return None


# ---------------------------------------------------------------- fetching
class Need(Exception):
    """A file not yet in ~/.m2 that has not been asked for yet."""


def path(g, a, v, ext):
    return REPO / g.replace(".", "/") / a / v / f"{a}-{v}.{ext}"


def raw(g, a, v, ext="pom"):
    p = path(g, a, v, ext)
    if p.exists():
        return p.read_text(encoding="utf-8", errors="replace")
    if (g, a, v, ext) in tried:
        return None          # Maven said no: final
    raise Need((g, a, v, ext))


def fetch(coords, extra_args=()):
    """Download coords (g, a, v, ext) with one `mvn dependency:resolve` per batch
    (a batch may hold each g:a:ext once). Missing ones just stay missing."""
    todo = sorted(c for c in set(coords) if c not in tried)
    tried.update(todo)
    batches = []
    for c in todo:
        for b in batches:
            if (c[0], c[1], c[3]) not in b:
                b[(c[0], c[1], c[3])] = c
                break
        else:
            batches.append({(c[0], c[1], c[3]): c})
    for b in batches:
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{ext}</type>{EXCL}</dependency>\n" for g, a, v, ext in b.values())
        with tempfile.TemporaryDirectory() as d:
            (Path(d) / "pom.xml").write_text(
                "<project><modelVersion>4.0.0</modelVersion><groupId>local.scratch</groupId>"
                "<artifactId>closure</artifactId><version>0</version><packaging>pom</packaging>"
                f"<dependencies>\n{deps}</dependencies></project>\n")
            log(f"  mvn: fetching {len(b)} file(s)")
            subprocess.run(["mvn", "-q", "-B", "-f", str(Path(d) / "pom.xml"), *extra_args,
                            "dependency:resolve"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        notes.extend(f"not served: {':'.join(c)}" for c in b.values() if not path(*c).exists())


# ---------------------------------------------------------------- POM model
def strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str):
            el.tag = el.tag.split("}")[-1]
    return root


class Pom:
    pass


@lru_cache(maxsize=None)
def pom(g, a, v):
    """Effective POM (parents, properties, imported BOMs). None if not served."""
    text = raw(g, a, v)
    if text is None:
        return None
    root = strip_ns(ET.fromstring(text.lstrip("\ufeff").encode()))
    t = lambda el, tag: (el.findtext(tag) or "").strip() or None
    par = root.find("parent")
    pp = pom(t(par, "groupId"), t(par, "artifactId"), t(par, "version")) if par is not None else None
    props = dict(pp.props) if pp else {}
    for el in root.findall("properties/*"):
        props[el.tag] = (el.text or "").strip()
    gid = t(root, "groupId") or (t(par, "groupId") if par is not None else g)
    ver = t(root, "version") or (t(par, "version") if par is not None else v)
    for k, val in {"groupId": gid, "version": ver, "artifactId": a}.items():
        props[f"project.{k}"] = props[f"pom.{k}"] = val
    props["version"] = ver
    if par is not None:
        props["project.parent.version"] = props["parent.version"] = t(par, "version")
        props["project.parent.groupId"] = t(par, "groupId")

    def sub(s):
        for _ in range(10):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    def field(d, tag):
        return sub(t(d, tag))

    p = Pom()
    p.props, p.dm, p.own_dm, p.deps = props, dict(pp.dm) if pp else {}, {}, []
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        k = (field(d, "groupId"), field(d, "artifactId"))
        if field(d, "scope") == "import":
            bom = pom(*k, field(d, "version"))
            if bom:
                p.dm.update(bom.dm)
        elif field(d, "version"):
            p.own_dm[k] = from_range(field(d, "version"))
    p.dm.update(p.own_dm)
    for d in root.findall("dependencies/dependency"):
        dg, da, dv = field(d, "groupId"), field(d, "artifactId"), field(d, "version")
        if field(d, "optional") == "true" or (field(d, "scope") or "compile") in DROP_SCOPES:
            continue
        if field(d, "classifier") or (field(d, "type") or "jar") not in ("jar", "aar", "bundle", "pom"):
            notes.append(f"{g}:{a}:{v}: skipped {dg}:{da} (classifier/type)")
            continue
        dv = from_range(dv or p.dm.get((dg, da)))
        if not dv or "${" in dv:
            notes.append(f"{g}:{a}:{v}: no version for {dg}:{da}")
            continue
        p.deps.append((dg, da, dv))
    p.packaging = sub(t(root, "packaging")) or "jar"
    p.gradle = "published-with-gradle-metadata" in text
    reloc = root.find("distributionManagement/relocation")
    if reloc is not None:
        notes.append(f"{g}:{a}:{v} is relocated (not followed): {ET.tostring(reloc, 'unicode')}")
    return p


@lru_cache(maxsize=None)
def module(g, a, v):
    """From the Gradle .module: ('variant', root coord) for a KMP platform artifact,
    ('root', platform coord) for a KMP root, ('self', None) otherwise."""
    text = raw(g, a, v, "module")
    if text is None:
        return ("self", None)
    m = json.loads(text)
    comp = m.get("component", {})
    if comp.get("url"):                         # this is a platform artifact of a root
        return ("variant", (comp["group"], comp["module"], comp["version"]))
    for plat in ("androidJvm", "jvm"):
        vs = [x for x in m.get("variants", [])
              if x.get("attributes", {}).get("org.jetbrains.kotlin.platform.type") == plat
              and x["attributes"].get("org.gradle.usage") in ("java-runtime", "java-api")]
        if vs:
            at = next((x["available-at"] for x in vs if "available-at" in x), None)
            return ("root", (at["group"], at["module"], at["version"])) if at else ("self", None)
    return ("self", None)


# ---------------------------------------------------------------- resolution
def node(k, v):
    """-> ('alias', root_key, root_version) or ('lib', (g, a, v), Pom) or None (not served)."""
    g, a = k
    p = pom(g, a, v)
    if p is None:
        return None
    if p.gradle:
        kind, c = module(g, a, v)
        if kind == "variant" and (c[0], c[1]) != k:
            return ("alias", (c[0], c[1]), c[2])
        if kind == "root":
            pp = pom(*c)
            if pp is not None:
                return ("lib", c, pp)
            notes.append(f"{g}:{a}:{v}: platform artifact {':'.join(c)} not served; kept root")
    return ("lib", (g, a, v), p)


def resolve(roots, frozen=frozenset()):
    """roots: [(g, a, v)]. Returns {key: ((g, a, v) to list, Pom)}, aliases, and versions wanted."""
    want = {}

    def bump(k, v):
        if k not in want or vkey(v) > vkey(want[k]):
            want[k] = v

    for g, a, v in roots:
        bump((g, a), v)
    for rnd in range(1, 60):
        before, needs, seen, reached, aliases, constraints = dict(want), set(), set(), {}, {}, []
        stack, missing = [((g, a), "top-level") for g, a, _ in roots], {}
        while stack:
            k, by = stack.pop()
            if k in seen or k in SKIP or k in frozen:
                continue
            seen.add(k)
            v = want[k]
            if pin(*k) and v != pin(*k):
                try:
                    if pom(k[0], k[1], pin(*k)) is not None:
                        v = pin(*k)
                except Need as e:
                    needs.add(e.args[0])
                    continue
            try:
                r = node(k, v)
            except Need as e:
                needs.add(e.args[0])
                continue
            if r is None:
                missing[f"{k[0]}:{k[1]}:{v}"] = by
                continue
            if r[0] == "alias":
                aliases[k] = r[1]
                bump(r[1], r[2])
                stack.append((r[1], by))
                continue
            reached[k] = (r[1], r[2])
            for dg, da, dv in r[2].deps:
                bump((dg, da), dv)
                stack.append(((dg, da), ":".join(r[1])))
            constraints += r[2].own_dm.items()
        for k, v in constraints:            # Gradle-style constraints: only for what is in the graph
            if k in seen and k not in frozen:
                bump(aliases.get(k, k), v)
        log(f"round {rnd}: {len(reached)} reached, {len(needs)} file(s) to fetch")
        if not needs and want == before:
            problems.extend(f"{c} not served (needed by {by})" for c, by in missing.items())
            return reached, aliases, want
        fetch(needs)
    sys.exit("no fixpoint after 60 rounds")


# ---------------------------------------------------------------- main
def read_top(path):
    out = []
    for line in path.read_text().splitlines():
        line = line.split("#", 1)[0].split()
        if line:
            g, a, v = line[0].split(":")
            out.append((g, a, v, "test" if "test" in line[1:] else "compile", "transitive" in line[1:]))
    return out


def kind(p):
    return "aar" if p.packaging == "aar" else "jar"


def xml_block(g, a, v, typ):
    s = f"    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n      <version>{v}</version>\n"
    # An AAR is "provided": its classes reach the class path through the module's target/classes.
    s += "      <type>aar</type>\n      <scope>provided</scope>\n" if typ == "aar" else ""
    return s + f"      {EXCL}\n    </dependency>\n"


def paste(pom_path, marker, rows):
    text = pom_path.read_text()
    begin, end = f"<!-- BEGIN {marker} -->\n", f"<!-- END {marker} -->"
    head, rest = text.split(begin)
    pom_path.write_text(head + begin + "".join(xml_block(*r) for r in rows) + end + rest.split(end, 1)[1])


def versions(gas):
    fetch([(*ga.split(":"), "RELEASE", "pom") for ga in gas])
    for ga in gas:
        g, a = ga.split(":")
        md = REPO / g.replace(".", "/") / a / "maven-metadata-central.xml"
        vs = [e.text for e in ET.parse(md).getroot().iter("version")] if md.exists() else []
        print(ga, " ".join(sorted(vs, key=vkey)) or "(not served)")


def main():
    if sys.argv[1:2] == ["--versions"]:
        return versions(sys.argv[2:])
    top = read_top(BUILD / "tools" / "top-level.txt")
    rows = {}
    frozen = set()
    for scope in ("compile", "test"):
        roots = [(g, a, v) for g, a, v, s, tr in top if s == scope and not tr]
        log(f"== {scope}: {len(roots)} top-level")
        reached, aliases, want = resolve(roots, frozenset(frozen))
        for g, a, v in roots:
            if (g, a) in want and vkey(want[(g, a)]) > vkey(v):
                notes.append(f"top-level {g}:{a}:{v} raised to {want[(g, a)]} by the graph")
        for k, (c, p) in reached.items():
            if p.packaging != "pom":
                rows[c[:2]] = [*c, kind(p), scope, False]
        frozen |= set(reached) | set(aliases)
        for g, a, v, s, tr in top:
            if s == scope and tr:
                rows[(g, a)] = [g, a, v, "jar", scope, True]
    # fetch the artifacts themselves; an AAR/JAR mismatch with <packaging> gets one retry
    fetch([(g, a, v, t) for g, a, v, t, s, tr in rows.values()])
    for r in rows.values():
        if not path(r[0], r[1], r[2], r[3]).exists():
            r[3] = {"aar": "jar", "jar": "aar"}[r[3]]
            fetch([tuple(r[:4])])
            if not path(*r[:4]).exists():
                problems.append(f"artifact {':'.join(r[:3])} not served as aar or jar")
                r[3] = "missing"
            else:
                notes.append(f"{':'.join(r[:3])}: <packaging> disagrees, file is .{r[3]}")
    ordered = sorted(rows.values(), key=lambda r: (r[0], r[1]))
    ok = [r for r in ordered if r[3] != "missing"]
    (BUILD / "deps.tsv").write_text("".join("\t".join(r[:5]) + "\n" for r in ok))
    # compile: every library into build/libs; test: the test AARs into build/test-libs (the test
    # jars, JUnit and Robolectric, are the app module's own test dependencies)
    paste(BUILD / "libs" / "pom.xml", "deps-compile", [r[:4] for r in ok if r[4] == "compile"])
    paste(BUILD / "test-libs" / "pom.xml", "deps-test", [r[:4] for r in ok if r[4] == "test" and r[3] == "aar"])
    for n in dict.fromkeys(notes):
        log("note:", n)
    for pr in problems:
        log("PROBLEM:", pr)
    n = defaultdict(int)
    for r in ok:
        n[r[3]] += 1
        n[r[4]] += 1
    log(f"wrote {len(ok)} entries: " + ", ".join(f"{k} {v}" for k, v in sorted(n.items())))
    return 1 if problems else 0


if __name__ == "__main__":
    sys.exit(main())
