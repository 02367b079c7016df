#!/usr/bin/env bash
# Builds the app and starts it as a phone would (Robolectric), then plays the script's commands
# from the given file: bash start.sh example/commands.txt
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/cp.txt)" \
  com.mellenor.snakemerge.Start "$1"
