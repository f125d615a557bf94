#!/usr/bin/env bash
# Starts the stand-in servers (stubs/server) on 127.0.0.1:${STUB_PORT:-8480}; stop with Ctrl-C.
set -eu
cd "$(dirname "$0")/.."
GSON=${GSON:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}
mkdir -p target/stubs
javac -nowarn -d target/stubs -cp "$GSON" stubs/server/java/stubs/*.java
exec java -cp "target/stubs:$GSON" stubs.StubServer
