#!/bin/bash
# Builds the app and runs all its tests under Robolectric.
set -eu
cd "$(dirname "$0")/.."
mvn -B test "$@"
