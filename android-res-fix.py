#!/usr/bin/env python3
"""Rewrites the AARs' resources (under the directory given) into forms that Debian's aapt (v1)
reads: <id name=.../> tags, android:lStar (API 31), <macro> values inlined where they are used, and
forward references to ids made declarations (@+id), format= dropped from
percent dimens and from framework attributes re-declared inside a declare-styleable, and the folders for API 30 and above
dropped."""
import os, re, shutil, sys

root = sys.argv[1]
# resources for API 30 and above name framework attributes that aapt's framework-res.apk lacks
for d, subs, _ in os.walk(root):
    for sd in list(subs):
        if d.endswith('/res') and re.search(r'-v(3\d|[4-9]\d)\b', sd):
            shutil.rmtree(os.path.join(d, sd)); subs.remove(sd)
files = [os.path.join(d, f) for d, _, fs in os.walk(root) if '/res/' in d + '/' for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>\n?')
macros = {}
for p in files:
    s = open(p, encoding='utf-8').read()
    if '<macro' in s:
        for m in macro.finditer(s):
            macros[m.group(1)] = m.group(2).strip()
        open(p, 'w', encoding='utf-8').write(macro.sub('\n', s))
def resolve(v, depth=0):
    while v.startswith('@macro/') and depth < 10:
        v = macros.get(v[7:], v); depth += 1
    return v
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
    # androidx.core reads ColorStateListItem_android_lStar: a local attribute, never set, keeps that field
    t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    t = re.sub(r'\n[^\n]*android:lStar[^\n]*', '', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    if '/values' not in p:
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'@macro/[A-Za-z0-9_.]+', lambda m: resolve(m.group(0)), t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
