#!/usr/bin/env python3
"""One plain placeholder image per drawable and mipmap that the code names: a small PNG with one solid shape,
coloured by what the name tells (checked/selected vs. unchecked/disabled, delete/warning, backgrounds light)."""
import zlib, struct, os, re, hashlib
RES = '/work/main/src/main/res'
need = {}
for line in open('/tmp/res/needed.txt'):
    t, n = line.split(); need.setdefault(t, set()).add(n)
def png(path, w, h, pix):
    raw = b''.join(b'\0' + bytes(c for p in row for c in p) for row in pix)
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    os.makedirs(os.path.dirname(path), exist_ok=True); open(path, 'wb').write(data)
PALETTE = [(0x21, 0x96, 0xF3), (0x19, 0xB9, 0x59), (0xFF, 0x98, 0x00), (0x9C, 0x27, 0xB0), (0x00, 0x96, 0x88), (0x3F, 0x51, 0xB5), (0x79, 0x55, 0x48), (0xE9, 0x1E, 0x63)]
def colour(n):
    l = n.lower()
    if l.startswith('btn_bg'): return (0xE0, 0xE0, 0xE0) if 'disable' in l else (0x21, 0x96, 0xF3)   # enabled vs disabled button
    if re.search(r'uncheck|unselect|not_done|disable|_default|seleting|_no_|gray|grey|_normal', l): return (0xBD, 0xBD, 0xBD)
    if re.search(r'check|select|done|success|enable|_on\b', l): return (0x19, 0xB9, 0x59)
    if re.search(r'delete|fail|error|warning|red|close|abort|clear', l): return (0xE5, 0x39, 0x35)
    if re.search(r'white', l): return (0xFF, 0xFF, 0xFF)
    if re.search(r'^(bg|border|btn_bg|base_dialog|divider)|_bg\b|bg_', l): return (0xF5, 0xF5, 0xF5) if 'disable' not in l else (0xE0, 0xE0, 0xE0)
    return PALETTE[int(hashlib.md5(n.encode()).hexdigest(), 16) % len(PALETTE)]
def is_area(n): return bool(re.search(r'^(bg|border|btn_bg|base_dialog|divider|banner|ad_)|_bg$|bg_|banner', n))
S = 24
need.setdefault('mipmap', set()).add('ic_launcher')   # the manifest's app icon
for t, d in (('drawable', 'drawable'), ('mipmap', 'mipmap')):
    for n in sorted(need.get(t, ())):
        if n.endswith('selector'): continue
        c = colour(n) + (255,); clear = (0, 0, 0, 0)
        if is_area(n):   # a background: the whole area
            pix = [[c] * S for _ in range(S)]
        else:            # an icon: a filled circle
            r = S / 2 - 1
            pix = [[c if (x - S / 2 + .5) ** 2 + (y - S / 2 + .5) ** 2 <= r * r else clear for x in range(S)] for y in range(S)]
        png(f'{RES}/{d}/{n}.png', S, S, pix)
# selectors: states told apart by colour
for n in sorted(need.get('drawable', ())):
    if not n.endswith('selector'): continue
    x = '''<?xml version="1.0" encoding="utf-8"?>
<!-- placeholder: checked and unchecked told apart by colour -->
<selector xmlns:android="http://schemas.android.com/apk/res/android">
    <item android:state_checked="true"><shape android:shape="oval"><solid android:color="@color/mainColor" /><size android:width="18dp" android:height="18dp" /></shape></item>
    <item><shape android:shape="oval"><stroke android:width="2dp" android:color="@color/disable_text_color" /><size android:width="18dp" android:height="18dp" /></shape></item>
</selector>
'''
    open(f'{RES}/drawable/{n}.xml', 'w').write(x)
print(len(os.listdir(RES + '/drawable')), 'drawables', len(os.listdir(RES + '/mipmap')), 'mipmaps')
