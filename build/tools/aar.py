#!/usr/bin/env python3
"""Puts the AAR libraries on Maven's class path and readies their resources for aapt v1.

Usage: aar.py <classpath-file> <classes-dir> <res-out-dir>
- classpath-file: what `dependency:build-classpath -Dmdep.includeTypes=aar` wrote (paths joined by ':').
- Each AAR's classes.jar and libs/*.jar are unzipped into classes-dir (the module's target/classes).
  Classes built on the old support library get its AndroidX names (`jetify`).
- Each AAR's res/ is copied to res-out-dir/<group>_<artifact>/res, rewritten so that Debian's aapt v1
  links it against API 29's framework-res.apk; its R.txt is kept beside it.
- res-out-dir/list.txt: `package<TAB>res dir or -<TAB>R.txt`, each library before its dependencies.
"""
import io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEWEST_API = 29


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out))


def pom_of(aar):
    return aar[:-4] + ".pom"


def coordinates(aar):
    """(group, artifact) of a file at <repository>/<group path>/<artifact>/<version>/<file>."""
    artifact_dir = os.path.dirname(os.path.dirname(aar))
    group = os.path.relpath(os.path.dirname(artifact_dir), os.path.expanduser("~/.m2/repository"))
    return group.replace(os.sep, "."), os.path.basename(artifact_dir)


def pom_deps(pom):
    try:
        root = ET.parse(pom).getroot()
    except (OSError, ET.ParseError):
        return []
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    return [(d.findtext("m:groupId", namespaces=ns), d.findtext("m:artifactId", namespaces=ns))
            for d in root.findall("m:dependencies/m:dependency", ns)]


def ordered(aars):
    """Dependents before their dependencies, so that a library's own res win over its dependencies'."""
    by_artifact = {coordinates(a): a for a in aars}
    deps = {a: [by_artifact[d] for d in pom_deps(pom_of(a)) if d in by_artifact] for a in aars}
    seen, post = set(), []

    def visit(a):
        if a in seen:
            return
        seen.add(a)
        for d in deps[a]:
            visit(d)
        post.append(a)

    for a in sorted(aars):
        visit(a)
    return list(reversed(post))


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) > NEWEST_API


class Rewriter:
    def __init__(self, known, lib_attrs, macros):
        self.known, self.lib_attrs, self.macros = known, lib_attrs, macros

    def unknown(self, name):
        return name not in self.known

    def macro(self, text):
        return re.sub(r"@macro/(\w+)", lambda m: self.macros.get(m.group(1), m.group(0)), text)

    def values(self, text):
        text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
        text = self.macro(text)
        text = re.sub(r"<id(\s+name=)", r'<item type="id"\1', text)
        text = text.replace("</id>", "</item>")
        text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        text = re.sub(r'<dimen(\s+name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction"\1>\2</item>', text)

        def styleable_attr(m):
            name = m.group(1)
            if not self.unknown(name):
                return m.group(0)
            return f'<attr name="{name}"/>' if name in self.lib_attrs else ""
        text = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', styleable_attr, text)


        def style_item(m):
            name = m.group(1)
            if not self.unknown(name):
                return m.group(0)
            return m.group(0).replace(f'"android:{name}"', f'"{name}"', 1) if name in self.lib_attrs else ""
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>', style_item, text, flags=re.S)
        text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>', style_item, text)
        return self.dedupe_styleables(text)

    def dedupe_styleables(self, text):
        def one(m):
            seen, out = set(), []
            for line in m.group(0).split("\n"):
                a = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
                if a and a.group(1) in seen:
                    continue
                if a:
                    seen.add(a.group(1))
                out.append(line)
            return "\n".join(out)
        return re.sub(r"<declare-styleable\b.*?</declare-styleable>", one, text, flags=re.S)

    def xml(self, text):
        text = self.macro(text).replace('"@id/', '"@+id/')
        moved = []

        def attribute(m):
            name = m.group(1)
            if not self.unknown(name):
                return m.group(0)
            if name in self.lib_attrs:
                moved.append(name)
                return f' app:{name}={m.group(2)}'
            return ""
        text = re.sub(r'\s+android:(\w+)=("[^"]*")', attribute, text)
        if moved and 'xmlns:app=' not in text:
            text = re.sub(r"(<(?!\?)(?!!)[\w.:-]+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
        return text


def values_files(z):
    return [n for n in z.namelist() if re.match(r"res/values[^/]*/[^/]+\.xml$", n)]


# The old support library's classes that an AAR built on it links to, under their AndroidX names (what
# Android's jetifier does when a Gradle build takes such an AAR).
SUPPORT_TO_ANDROIDX = [
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/v7/widget/LinearLayoutManager", b"androidx/recyclerview/widget/LinearLayoutManager"),
    (b"android/support/v4/util/LongSparseArray", b"androidx/collection/LongSparseArray"),
    (b"android/support/media/ExifInterface", b"androidx/exifinterface/media/ExifInterface"),
]


def jetify(data):
    """Rewrites the class file's constant-pool names from the support library to AndroidX."""
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + n]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack(aars, classes_dir, res_out, known):
    os.makedirs(classes_dir, exist_ok=True)
    lines = []
    for aar in ordered(aars):
        group, artifact = coordinates(aar)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            jars = [n for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
            for j in jars:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as cz:
                    for e in cz.infolist():
                        n = e.filename
                        if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class") \
                                or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n):
                            continue
                        data = cz.read(e)
                        if n.endswith(".class") and b"android/support/" in data:
                            data = jetify(data)
                        out = os.path.join(classes_dir, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as f:
                            f.write(data)
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            target = os.path.join(res_out, f"{group}_{artifact}")
            shutil.rmtree(target, ignore_errors=True)
            os.makedirs(target)
            rtxt = os.path.join(target, "R.txt")
            with open(rtxt, "wb") as f:
                f.write(z.read("R.txt") if "R.txt" in names else b"")
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res:
                lines.append(f"{package}\t-\t{rtxt}")
                continue
            macros = {}
            for v in values_files(z):
                t = z.read(v).decode("utf-8")
                macros.update(dict(re.findall(r'<macro\s+name="(\w+)"\s*>([^<]*)</macro>', t)))
            rw = Rewriter(known, ALL_LIB_ATTRS, macros)
            for n in res:
                folder = n.split("/")[1]
                if too_new(folder):
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = rw.values(text) if folder.startswith("values") else rw.xml(text)
                    data = text.encode("utf-8")
                out = os.path.join(target, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
            lines.append(f"{package}\t{os.path.join(target, 'res')}\t{rtxt}")
    with open(os.path.join(res_out, "list.txt"), "w") as f:
        f.write("\n".join(lines) + "\n")


ALL_LIB_ATTRS = set()


def main():
    cp_file, classes_dir, res_out = sys.argv[1:4]
    with open(cp_file) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]
    stamp = os.path.join(res_out, "inputs.txt")
    key = "\n".join(sorted(aars)) + "\n" + open(__file__).read()
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(classes_dir):
        print(f"aar.py: {len(aars)} AARs unchanged")
        return
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for v in values_files(z):
                ALL_LIB_ATTRS.update(re.findall(r'<attr\s+name="(\w+)"', z.read(v).decode("utf-8")))
    unpack(aars, classes_dir, res_out, framework_attrs())
    with open(stamp, "w") as f:
        f.write(key)
    print(f"aar.py: {len(aars)} AARs unpacked")


if __name__ == "__main__":
    main()
