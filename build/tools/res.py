#!/usr/bin/env python3
"""Links the app's resources with the libraries' through Debian's aapt v1.

Usage: res.py <manifest> <res> <assets> <libs list.txt> <gen dir> <out dir> <test config dir>
Writes the app's R (aapt -J), one R per library package with the names of that library's R.txt and
the values of the final table, the resource APK that Robolectric loads, and
com/android/tools/test_config.properties, which points Robolectric at the manifest and that APK.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def read_symbols(path):
    table = {}
    with open(path) as f:
        for line in f:
            m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)$", line.strip())
            if m:
                table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def library_r(package, names, table):
    classes = {}
    for kind, rtype, name in names:
        value = table.get((rtype, name))
        if value is None and rtype == "styleable" and "_android_" in name:
            value = table.get((rtype, name.replace("_android_", "_", 1)))
        if value is None:
            value = (kind, "{ }" if kind == "int[]" else "0")
        classes.setdefault(rtype, []).append(f"    public static {value[0]} {name} = {value[1]};")
    body = "\n".join(f"  public static final class {t} {{\n" + "\n".join(fields) + "\n  }"
                     for t, fields in sorted(classes.items()))
    return f"/* Made by build/tools/res.py from the library's R.txt. */\npackage {package};\n\npublic final class R {{\n{body}\n}}\n"


def main():
    manifest, res, assets, libs_list, gen, out, test_config = sys.argv[1:8]
    libs = [l.rstrip("\n").split("\t") for l in open(libs_list) if l.strip()]
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(out, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_"), "--output-text-symbols", out,
           "-S", res]
    for _, lib_res, _ in libs:
        if lib_res != "-":
            cmd += ["-S", lib_res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    table = read_symbols(os.path.join(out, "R.txt"))

    names_by_package = {}
    for package, _, rtxt in libs:
        if package == app_package:
            continue
        with open(rtxt) as f:
            for line in f:
                m = re.match(r"(int(?:\[\])?) (\w+) (\w+) ", line)
                if m:
                    names_by_package.setdefault(package, {})[(m.group(2), m.group(3))] = m.group(1)
    for package, names in names_by_package.items():
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write(library_r(package, [(k, t, n) for (t, n), k in sorted(names.items())], table))

    config = os.path.join(test_config, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
                f"android_resource_apk={os.path.abspath(os.path.join(out, 'resources.ap_'))}\n"
                f"android_custom_package={app_package}\n")
    print(f"res.py: linked {sum(1 for l in libs if l[1] != '-')} library res folders, {len(names_by_package)} library R classes")


if __name__ == "__main__":
    main()
