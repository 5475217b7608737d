#!/bin/sh
# Makes the self-signed key of loopback.appservers.AppServersStub (appservers-server.p12) for the names in
# ./appservers-hosts and adds its certificate to the trust store the tests use (loopback-trust.p12, alias
# appservers). The committed files were made by this script; run it again (after deleting
# appservers-server.p12) to renew the key, or after make-keystores.sh has made a new trust store.
set -e
cd "$(dirname "$0")"
if [ ! -f appservers-server.p12 ]; then
    names=$(grep -v '^#' appservers-hosts | awk '{print "dns:" $2}' | paste -sd, -)
    keytool -genkeypair -alias appservers -keyalg RSA -keysize 2048 -validity 7300 \
        -dname "CN=loopback stand-in of the app's servers" -ext "san=${names},ip:127.0.0.7" \
        -storetype PKCS12 -keystore appservers-server.p12 -storepass loopback -keypass loopback
fi
keytool -exportcert -alias appservers -keystore appservers-server.p12 -storepass loopback -rfc -file appservers.crt
keytool -delete -alias appservers -keystore loopback-trust.p12 -storepass loopback 2>/dev/null || true
keytool -importcert -noprompt -alias appservers -file appservers.crt \
    -storetype PKCS12 -keystore loopback-trust.p12 -storepass loopback
rm -f appservers.crt
