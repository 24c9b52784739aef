#!/bin/bash
# Recomputes build-exclude.txt: files with errors in a whole-tree report plus every file that uses one (closure over
# the dependency graph of graph.py), then a `mvn -o compile` loop adds the files javac/kotlinc still reject.
# usage: tools/exclude-recompute/iterate.sh target/lead-report.txt   (after: python3 tools/whole-tree-report.py --name lead)
cd "$(dirname "$0")/../.."; mkdir -p target/exclude-recompute; python3 tools/exclude-recompute/graph.py src/main/java target/exclude-recompute >/dev/null
REP=$1; : > target/exclude-recompute/extra-bad.txt
python3 tools/exclude-recompute/fix.py $REP target/exclude-recompute/extra-bad.txt
for i in $(seq 1 40); do
  mvn -B -o compile > target/exclude-recompute/it.log 2>&1
  if grep -q "BUILD SUCCESS" target/exclude-recompute/it.log; then echo "SUCCESS after $i"; grep SrcPrep target/exclude-recompute/it.log; exit 0; fi
  grep -oE "^\[ERROR\] (file://)?[^ ]*/target/src-included/(src_main_java|stubs)/[^:]+\.(kt|java)" target/exclude-recompute/it.log | sed -E 's#.*/src-included/src_main_java/#src/main/java/#; s#.*/src-included/stubs/#stubs/#' | sort -u > target/exclude-recompute/new-bad.txt
  n=$(wc -l < target/exclude-recompute/new-bad.txt)
  if [ "$n" = 0 ]; then echo "FAILED without file errors"; grep "^\[ERROR\]" target/exclude-recompute/it.log | head; exit 1; fi
  cat target/exclude-recompute/new-bad.txt >> target/exclude-recompute/extra-bad.txt; sort -u -o target/exclude-recompute/extra-bad.txt target/exclude-recompute/extra-bad.txt
  echo "iter $i: $n more bad"
  python3 tools/exclude-recompute/fix.py $REP target/exclude-recompute/extra-bad.txt
done
