#!/bin/bash
# Builds the app and runs all its tests under Robolectric, against the backend stand-in.
cd "$(dirname "$0")/.."
exec bash build/server.sh mvn -B test "$@"
