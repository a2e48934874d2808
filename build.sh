set -e
mvn -q test-compile
cd target
aapt2 compile --dir ../src/main/res -o res.zip
awk '/class/{t=$5}/int /{printf "com.sellerex.books24894:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/sellerex/books24894/R.java >ids
aapt2 link res.zip --manifest ../src/main/AndroidManifest.xml -I $(find ~/.m2 -name 'android-all-14*.jar') --stable-ids ids -o app.apk
unzip -p $(find ~/.m2 -name monitor-1.8.0.aar) classes.jar >monitor.jar
unzip -qo monitor.jar -d test-classes
cd ..
mvn test "$@"
