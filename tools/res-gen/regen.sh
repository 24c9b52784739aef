#!/bin/sh
# Regenerates src/main/res and src/main/AndroidManifest.xml from the tree, then checks them.
set -e
cd /tmp/res
python3 check_r.py --needed > needed.txt      # R.<type>.<name> uses in src/main/java
python3 gen_layouts.py                         # binding classes -> layouts.json
python3 emit_layouts.py                        # layouts.json -> res/layout[-land]/*.xml
python3 plain_layouts.py                       # layouts inflated without a binding class
python3 extras.py                              # views looked up outside the bindings
python3 gen_values.py                          # strings, colours, dimens, attrs, styles, anim, raw, xml, menu
python3 gen_art.py                             # drawable / mipmap placeholders
python3 components.py && python3 gen_manifest.py
cd /work/main && mvn -B -o -q -Dbuild.dir=/work/main/target/res generate-sources || /tmp/res/aapt_check.sh
python3 /tmp/res/check_r.py | tail -3
