#!/usr/bin/env python3
"""Copies the source paths listed in tools/build-list.txt from src/main/java into
target/generated-sources/staged, the one source root that the staged build compiles
(stage.py [list] [output folder]).

A line of the list is a path relative to src/main/java: a file, a folder (all below it) or a glob
(`*` within a name, `**` across folders); `#` starts a comment. With --count it prints how many
files of src/main/java the list takes.
"""
import glob
import os
import shutil
import sys

ROOT = "src/main/java"
LIST = "tools/build-list.txt"
OUT = "target/generated-sources/staged"


def listed_files(listing=LIST):
    chosen = set()
    for line in open(listing, encoding="utf-8"):
        entry = line.split("#", 1)[0].strip().rstrip("/")
        if not entry:
            continue
        path = os.path.join(ROOT, entry)
        if os.path.isdir(path):
            path = os.path.join(path, "**")
        matches = [m for m in glob.glob(path, recursive=True) if os.path.isfile(m)]
        if not matches:
            sys.exit(f"{listing}: nothing matches '{entry}'")
        chosen.update(os.path.relpath(m, ROOT) for m in matches)
    return sorted(f for f in chosen if f.endswith((".kt", ".java")))


def main():
    args = [a for a in sys.argv[1:] if not a.startswith("--")]
    listing = args[0] if args else LIST
    out = args[1] if len(args) > 1 else OUT
    files = listed_files(listing)
    if "--count" in sys.argv:
        print(len(files))
        return
    if os.path.isdir(out):
        shutil.rmtree(out)
    for name in files:
        target = os.path.join(out, name)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(os.path.join(ROOT, name), target)
    os.makedirs(out, exist_ok=True)


if __name__ == "__main__":
    main()
