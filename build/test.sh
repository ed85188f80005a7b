#!/bin/bash
# Builds the app and runs all its tests under Robolectric, against the backend stand-in, which gives the tests'
# phones their starting money (src/test/resources/server-seed.json).
cd "$(dirname "$0")/.."
SERVER_SEED=src/test/resources/server-seed.json exec bash build/server.sh mvn -B test "$@"
