#!/bin/bash
set -e
mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
for f in target/aar/*.aar; do
    d=${f%.aar}; unzip -qo $f -d $d; unzip -qo $d/classes.jar -d target/classes
    [ -d $d/res ] && S+=" -S $d/res"
    P+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -F target/app.ap_ -J target/classes \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:}
javac $(find target/classes -name R.java)
mvn test
