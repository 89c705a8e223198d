#!/usr/bin/env bash
# Usage: bash tools/grow.sh <path>...   (files or folders, relative to src/main/java)
# Adds the paths to tools/build-list.txt when they compile with what is already in the build. The
# candidates are tried in a build folder of their own (target-grow-1 or -2; two runs at a time), dropping
# those that fail one round at a time; then, holding the staged build's lock (/tmp/project-compile.lock),
# what compiled is added to the list and the staged build is compiled once more in target/. When a file
# that was already in the build fails, nothing is added and the errors are shown.
set -uo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
list=tools/build-list.txt
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx4g -Xss8m}"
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
slot=""
for k in 1 2; do
  exec {lock}>/tmp/project-grow-$k.lock
  if flock -n $lock; then slot=$k; break; fi
  exec {lock}>&-
done
if [ -z "$slot" ]; then
  slot=$((RANDOM % 2 + 1))
  exec {lock}>/tmp/project-grow-$slot.lock
  flock $lock
fi
dir=$top/target-grow-$slot
mkdir -p "$dir"
printf '%s\n' "${candidates[@]}" | sort -u >"$dir/candidates.txt"

# Lists the staged files that failed in a Maven log.
failed_files() {
  grep -oE '^\[ERROR\] (file://)?/[^:]*generated-sources/staged/[^:]*\.(kt|java)' "$1" \
    | sed -E 's#.*/generated-sources/staged/##' | sort -u
}
# Drops the candidates that failed in the log $1; returns 1 when no candidate failed.
drop_failed() {
  failed_files "$1" >"$dir/failed.txt"
  comm -12 "$dir/failed.txt" "$dir/candidates.txt" >"$dir/drop.txt"
  [ -s "$dir/drop.txt" ] || return 1
  echo "dropping $(wc -l <"$dir/drop.txt") of the candidates"
  comm -23 "$dir/candidates.txt" "$dir/drop.txt" >"$dir/next.txt" && mv "$dir/next.txt" "$dir/candidates.txt"
}
# Writes list $1 plus the candidates to $2.
with_candidates() {
  { cat "$1"; comm -13 <(grep -v '^#' "$1" | sort -u) "$dir/candidates.txt"; } >"$2"
}

for round in $(seq 1 30); do
  with_candidates $list "$dir/list.txt"
  mvn -B -q -Dstyle.color=never -Dbuild.dir="$dir" -Dbuild.list="$dir/list.txt" compile >"$dir/grow.log" 2>&1 && break
  if ! drop_failed "$dir/grow.log"; then
    echo "the staged build fails outside the candidates:"
    grep -E '^\[ERROR\]' "$dir/grow.log" | head -40
    exit 1
  fi
done
[ -s "$dir/candidates.txt" ] || { echo "no candidate compiles"; exit 1; }

exec 9>/tmp/project-compile.lock
flock 9
before=$(python3 tools/stage.py --count)
cp $list "$dir/list.before"
for round in $(seq 1 10); do
  with_candidates "$dir/list.before" $list
  mvn -B -q -Dstyle.color=never compile >"$dir/final.log" 2>&1 && {
    echo "staged build compiles: $before -> $(python3 tools/stage.py --count) files"; exit 0; }
  if ! drop_failed "$dir/final.log"; then
    cp "$dir/list.before" $list
    echo "the staged build fails outside the candidates (list put back):"
    grep -E '^\[ERROR\]' "$dir/final.log" | head -40
    exit 1
  fi
done
cp "$dir/list.before" $list
echo "gave up (list put back)"; exit 1
