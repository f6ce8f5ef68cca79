#!/bin/sh
# Part of the STAND-IN for the app's backend (stubs/, for the tests and the start command), not the real backend.
# Makes its TLS material once (the results are committed; run again only to replace them, from the project root):
#   stubs/backend.p12              the stand-in's key pair + self-signed certificate for DNS name backend.example (PKCS12, password stubpass)
#   stubs/backend.pem              that certificate (for curl --cacert)
#   src/main/res/raw/origin_cacerts  a BKS trust store holding only that certificate (the app loads it with a null password)
set -e
BC=$(find ~/.m2/repository/org/bouncycastle/bcprov-jdk18on -name 'bcprov-jdk18on-*.jar' | sort | tail -1)
[ -n "$BC" ] || { echo "bcprov-jdk18on not in ~/.m2: run mvn dependency:resolve first" >&2; exit 1; }
rm -f stubs/backend.p12 stubs/backend.pem src/main/res/raw/origin_cacerts
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 36500 \
  -dname "CN=backend.example, OU=Stand-in backend for tests, O=ylb stubs, C=CN" \
  -ext SAN=dns:backend.example -ext KU=digitalSignature,keyEncipherment -ext EKU=serverAuth \
  -storetype PKCS12 -keystore stubs/backend.p12 -storepass stubpass -keypass stubpass
keytool -exportcert -rfc -alias backend -keystore stubs/backend.p12 -storepass stubpass -file stubs/backend.pem
mkdir -p src/main/res/raw
keytool -importcert -noprompt -alias backend -file stubs/backend.pem -keystore src/main/res/raw/origin_cacerts \
  -storetype BKS -providerclass org.bouncycastle.jce.provider.BouncyCastleProvider -providerpath "$BC" -storepass stubpass
