#!/bin/bash
# usage: sources.sh <root-dir> <exclude-list> <out-dir>
# Copies the first commit's sources (src/main/java) into <out-dir>, less the files named in <exclude-list>
# (one path a line, relative to src/main/java; blank lines and lines starting with # are skipped).
# Route tables keep only the entries whose classes are copied (routes.py).
set -euo pipefail
ROOT=$1; LIST=$2; OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT/src/main/java"
{ find . -type f | sed "s|^\./||" | grep -vxFf <(grep -v "^#" "$LIST" | grep .) || true; } | while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; cp -p "$f" "$OUT/$f"
done
python3 "$(dirname "$0")/routes.py" "$OUT"
