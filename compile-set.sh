#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml): copies src/main/java into
# target/compile-set, leaving out every file named in not-yet.txt (one path a line, relative to
# src/main/java; '#' starts a comment). kotlinc and javac compile that copy, so the build holds
# every first-commit file except those still on the not-yet list.
set -euo pipefail
BASE=$1   # ${project.basedir}
OUT=$2    # ${project.build.directory}/compile-set
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$OUT.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/not-yet.txt" | sort -u > "$OUT.skip"
comm -23 "$OUT.all" "$OUT.skip" | (cd "$BASE/src/main/java" && xargs -d '\n' cp --parents -t "$OUT")
