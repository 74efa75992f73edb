#!/bin/sh
# Builds the JNI stand-ins libQmrzLockSdk.so and libcryptTools.so into the folder $1 with the
# machine's own gcc, for its own architecture. Usage: sh stubs/native/build.sh OUTDIR
set -e
out=${1:?usage: build.sh OUTDIR}
src=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-}
if [ ! -f "$jdk/include/jni.h" ]; then
    jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
if [ ! -f "$jdk/include/jni.h" ]; then
    jdk=$(ls -d /usr/lib/jvm/java-17-openjdk-* | head -n 1)
fi
mkdir -p "$out"
for lib in QmrzLockSdk:qmrz_lock_sdk cryptTools:crypt_tools; do
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
        -o "$out/lib${lib%%:*}.so" "$src/${lib#*:}.c"
done
