"""Writes a blank placeholder for each drawable that R.java lists, the icon art being missing: one plain
opaque grey each, and a public.xml that pins each to its id in R.

Usage: placeholders.py R.java OUT_DIR
"""
import os
import re
import sys

source, out = sys.argv[1:]
with open(source) as f:
    drawables = re.search(r'class drawable \{(.*?)\}', f.read(), re.S).group(1)
pairs = re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', drawables)
os.makedirs(out, exist_ok=True)


def write(name, lines):
    with open(os.path.join(out, name), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(lines) + '</resources>\n')


write('placeholders.xml', [f'    <drawable name="{name}">#ff9e9e9e</drawable>\n' for name, _ in pairs])
write('public.xml', [f'    <public type="drawable" name="{name}" id="{id}"/>\n' for name, id in pairs])
