#!/usr/bin/env bash
# Usage: bash tools/grow.sh <path>...   (files or folders, relative to src/main/java)
# Adds the paths to tools/build-list.txt and compiles the staged build (mvn compile). Candidates that fail
# are dropped again, one round at a time, until the staged build compiles. When a file that was already in
# the build fails, the list is put back as it was and the errors are shown. Takes /tmp/project-compile.lock.
set -uo pipefail
cd "$(dirname "$0")/.."
list=tools/build-list.txt
exec 9>/tmp/project-compile.lock
flock 9
cp $list target/build-list.before 2>/dev/null || { mkdir -p target; cp $list target/build-list.before; }
candidates=()
for path in "$@"; do
  path=${path#src/main/java/}
  path=${path%/}
  if [ -d "src/main/java/$path" ]; then
    while IFS= read -r f; do candidates+=("${f#src/main/java/}"); done < <(find "src/main/java/$path" -name '*.kt' -o -name '*.java')
  else
    candidates+=("$path")
  fi
done
before=$(python3 tools/stage.py --count)
python3 - "$list" "${candidates[@]}" <<'PY'
import sys
path, names = sys.argv[1], sys.argv[2:]
have = {l.strip() for l in open(path)}
with open(path, "a") as out:
    for n in names:
        if n not in have:
            out.write(n + "\n")
            have.add(n)
PY
printf '%s\n' "${candidates[@]}" | sort -u >target/grow-candidates.txt
for round in $(seq 1 25); do
  mvn -B -q -Dstyle.color=never compile >target/grow.log 2>&1 && {
    echo "staged build compiles: $before -> $(python3 tools/stage.py --count) files"; exit 0; }
  grep -oE '^\[ERROR\] (file://)?/[^:]*generated-sources/staged/[^:]*\.(kt|java)' target/grow.log \
    | sed -E 's#.*/generated-sources/staged/##' | sort -u >target/grow-failed.txt
  comm -12 target/grow-failed.txt target/grow-candidates.txt >target/grow-drop.txt
  if [ ! -s target/grow-drop.txt ]; then
    cp target/build-list.before $list
    echo "the staged build fails outside the candidates (list restored):"
    grep -E '^\[ERROR\]' target/grow.log | head -40
    exit 1
  fi
  echo "round $round: dropping $(wc -l <target/grow-drop.txt) of the candidates"
  grep -vxFf target/grow-drop.txt $list >target/build-list.next && cp target/build-list.next $list
  grep -vxFf target/grow-drop.txt target/grow-candidates.txt >target/grow-next.txt; mv target/grow-next.txt target/grow-candidates.txt
done
cp target/build-list.before $list
echo "gave up after 25 rounds (list restored)"; exit 1
