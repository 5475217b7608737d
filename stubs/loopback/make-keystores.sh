#!/bin/sh
# Makes the loopback server's self-signed certificate (loopback-server.p12) and the trust store that holds
# it (loopback-trust.p12), for the host names in ./hosts. The committed pair was made by this script;
# run it again (after deleting both files) to renew them.
set -e
cd "$(dirname "$0")"
[ -f loopback-server.p12 ] && [ -f loopback-trust.p12 ] && exit 0
rm -f loopback-server.p12 loopback-trust.p12 loopback.crt
names=$(grep -v '^#' hosts | awk '{print "dns:" $2}' | paste -sd, -)
keytool -genkeypair -alias loopback -keyalg RSA -keysize 2048 -validity 7300 \
    -dname "CN=loopback stand-in" -ext "san=${names},ip:127.0.0.1" \
    -storetype PKCS12 -keystore loopback-server.p12 -storepass loopback -keypass loopback
keytool -exportcert -alias loopback -keystore loopback-server.p12 -storepass loopback -rfc -file loopback.crt
keytool -importcert -noprompt -alias loopback -file loopback.crt \
    -storetype PKCS12 -keystore loopback-trust.p12 -storepass loopback
rm -f loopback.crt
