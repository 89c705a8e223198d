#!/usr/bin/env python3
"""Copies an AAR's res/ folder and rewrites the syntax that Debian's aapt (v1) rejects.

Usage: aar_res.py <unpacked aar dir> <output res dir>

The edits (shared/GUIDE.md section 2): <id name=x/> becomes <item type="id">, macros are inlined,
folders qualified -v30 and higher are left out, format= is dropped from android: attrs inside
declare-styleable, "@id/ becomes "@+id/ outside values, and percentage dimens become dp.
"""
import os
import re
import shutil
import sys

QUALIFIER_VERSION = re.compile(r"-v(\d+)(?=-|$)")


def macros_of(res):
    found = {}
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            text = open(os.path.join(res, folder, name), encoding="utf-8").read()
            for key, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                found[key] = value.strip()
    return found


def rewrite_values(text, macros):
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<dimen\s+name="[^"]+"\s*>)\s*(-?[\d.]+)%\s*(</dimen>)', r"\1\2dp\3", text)

    def android_attr(match):
        tag = match.group(0)
        return re.sub(r'\s+format="[^"]*"', "", tag) if 'name="android:' in tag else tag

    def styleable(match):
        return re.sub(r"<attr\b[^>]*>", android_attr, match.group(0))

    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def rewrite_other(text):
    return text.replace('"@id/', '"@+id/')


def main(aar_dir, out):
    res = os.path.join(aar_dir, "res")
    if os.path.isdir(out):
        shutil.rmtree(out)
    os.makedirs(out)
    if not os.path.isdir(res):
        return
    macros = macros_of(res)
    for folder in sorted(os.listdir(res)):
        version = QUALIFIER_VERSION.search(folder)
        if version and int(version.group(1)) >= 30:
            continue
        source = os.path.join(res, folder)
        target = os.path.join(out, folder)
        os.makedirs(target, exist_ok=True)
        for name in os.listdir(source):
            path = os.path.join(source, name)
            if not name.endswith(".xml"):
                shutil.copy(path, os.path.join(target, name))
                continue
            text = open(path, encoding="utf-8").read()
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            text = rewrite_values(text, macros) if folder.startswith("values") else rewrite_other(text)
            open(os.path.join(target, name), "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
