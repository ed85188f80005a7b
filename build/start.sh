#!/bin/bash
# Starts the app under Robolectric, its host here: MyApp, then the manifest's launcher activity; saves a
# picture of the screen to target/screen.png and prints the texts on it.
cd "$(dirname "$0")/.."
exec bash build/server.sh mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
