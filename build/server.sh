#!/bin/bash
# Starts the backend stand-in (stubs/server) unless it already answers; then runs the given command and stops
# the server if this script started it. Its log (with the SMS codes it sends) is target/server.log.
# SERVER_SEED names a --seed file for the server it starts (the tests give theirs).
cd "$(dirname "$0")/.."
started=""
if ! curl -s -o /dev/null --max-time 2 "http://127.0.0.1/index.php?s=/Home/App/xy"; then
  mkdir -p target
  python3 stubs/server/server.py --log target/server.log ${SERVER_SEED:+--seed "$SERVER_SEED"} &
  started=$!
  for i in $(seq 1 50); do
    curl -s -o /dev/null --max-time 1 "http://127.0.0.1/index.php?s=/Home/App/xy" && break
    sleep 0.2
  done
fi
"$@"
rc=$?
[ -n "$started" ] && kill "$started"
exit $rc
