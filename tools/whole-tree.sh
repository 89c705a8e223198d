#!/usr/bin/env bash
# Compiles the whole of src/main/java (not only the staged list) without failing, and writes every error
# to target/all-errors.log: Kotlin's errors from a whole-tree Kotlin run, then javac's errors for the Java
# files, against the classes of the staged build. Prints the whole-tree figures.
# It works in target-wt/: it compiles the staged build there first (so that javac sees its classes), then
# Kotlin over the whole tree; one whole-tree run at a time (/tmp/project-wholetree.lock).
set -uo pipefail
cd "$(dirname "$0")/.."
w=target-wt
log=target/all-errors.log
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx10g -Xss8m}"
exec 9>/tmp/project-wholetree.lock
flock 9
mkdir -p target $w
mvn -B -q -Dstyle.color=never -Dbuild.dir="$(pwd)/$w" compile >$w/staged.log 2>&1 || true
mvn -B -q -Dstyle.color=never dependency:build-classpath -Dmdep.outputFile=$w/classpath.txt >/dev/null 2>&1
mvn -B -q -Dstyle.color=never -Pwhole-tree kotlin:compile@compile -Dkotlin.compiler.incremental=false >$w/whole-tree-kotlin.log 2>&1
mkdir -p $w/java
find src/main/java stubs/src -name '*.java' 2>/dev/null >$w/java-sources.txt
javac -J-Xmx6g -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -implicit:none \
  -cp "$w/classes:$(cat $w/classpath.txt)" -d $w/java @$w/java-sources.txt >$w/whole-tree-java.log 2>&1
{
  grep -E '^\[ERROR\] file:' $w/whole-tree-kotlin.log | sed -E 's#^\[ERROR\] file://##' | awk '!seen[$0]++'
  python3 - $w/whole-tree-java.log <<'PY'
import re, sys
last = None
for line in open(sys.argv[1], errors="replace"):
    line = line.rstrip("\n")
    if re.match(r"^\S.*\.java:\d+: error:", line):
        if last:
            print(last)
        last = line
    elif last and line.startswith("  symbol:"):
        last += " [" + " ".join(line.split()) + "]"
if last:
    print(last)
PY
} | sed "s#^$(pwd)/##" >$log.new
mv $log.new $log
errors=$(wc -l <$log)
files=$(cut -d: -f1 $log | sort -u | wc -l)
total=$(find src/main/java -name '*.kt' -o -name '*.java' | wc -l)
echo "errors in the whole tree: $errors (in $files files; log: $log)"
python3 -c "import sys; print(f'files in the build: {int(sys.argv[1]):,} of {int(sys.argv[2]):,}')" \
  "$(python3 tools/stage.py --count)" "$total"
