#!/usr/bin/env bash
# Starts the launcher after the build: ./run.sh client | ./run.sh server | ./run.sh data DIR
# The game folder is $GAME_DIR or run/; the built mod jars are put in its mods/ folder first.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
export GAME_DIR=${GAME_DIR:-$root/run}
mkdir -p "$GAME_DIR/mods"
for jar in "$root"/dg/target/dg-*.jar "$root"/00[4-6]_*/target/*-1.0.jar; do
  [ -f "$jar" ] && cp "$jar" "$GAME_DIR/mods/"
done
# The game ran on Java 8, where mods reach the JDK's internal classes by reflection (tsoi's memory probe); 17 needs them opened.
exec java --add-opens jdk.management/com.sun.management.internal=ALL-UNNAMED -Djava.library.path=/usr/lib/jni -cp "$root/stubs/target/stubs-1.0.jar:$root/stubs/target/lib/*" standin.Launcher "$@"
