#!/usr/bin/env python3
"""Puts back into aapt's R the android attrs that fix-res.py dropped from AAR styleables (attrs newer than the
framework-res.apk aapt links against, such as android:lStar): the libraries' code reads them by their R field,
and Robolectric's framework knows them. Usage: fix-r.py R_SOURCE_DIR DROPPED_LIST ANDROID_ATTR_IDS
ANDROID_ATTR_IDS: "name id" lines, the public android.R.attr values."""
import os, re, sys
rdir, dropped_file, ids_file = sys.argv[1:4]
ids = dict(l.split() for l in open(ids_file) if l.strip())
dropped = {}
for line in open(dropped_file):
    s, a = line.split()
    if a in ids:
        dropped.setdefault(s, set()).add(a)
for root, _, files in os.walk(rdir):
    for f in files:
        if f != 'R.java':
            continue
        p = os.path.join(root, f)
        t = o = open(p).read()
        for s, attrs in dropped.items():
            m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % re.escape(s), t)
            if not m:
                continue
            old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
            fields = {int(v): n for n, v in re.findall(r'public static final int (%s_\w+) ?= ?(\d+);' % re.escape(s), t)}
            entries = [(old[i], fields.get(i)) for i in range(len(old))]
            entries += [(int(ids[a]), '%s_android_%s' % (s, a)) for a in attrs if '%s_android_%s' % (s, a) not in t]
            entries.sort()
            t = t[:m.start(1)] + ' ' + ', '.join('0x%08x' % e[0] for e in entries) + ' ' + t[m.end(1):]
            for i, (_, n) in enumerate(entries):
                if n is None:
                    continue
                if re.search(r'public static final int %s ?= ?\d+;' % n, t):
                    t = re.sub(r'public static final int %s ?= ?\d+;' % n, 'public static final int %s=%d;' % (n, i), t)
                else:
                    t = t.replace(m.group(0).split('=')[0], 'public static final int %s=%d;\n        %s' % (n, i, m.group(0).split('=')[0]), 1)
        if t != o:
            open(p, 'w').write(t)
