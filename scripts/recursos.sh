#!/usr/bin/env bash
# Passo do build (exec-maven-plugin, generate-sources): abre os AARs copiados em target/aar,
# põe as classes deles em target/classes e empacota os recursos com o aapt 1 do Debian,
# gerando target/resources.ap_ (lido pelo Robolectric) e as classes R das bibliotecas.
# O R.java do app é o do repositório: o que o aapt gera para ele é descartado.
set -euo pipefail
cd "$(dirname "$0")/.."

T=target
X=$T/aar-x
GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p $T/classes
if [ ! -f $X/.pronto ] || [ -n "$(find $T/aar -name '*.aar' -newer $X/.pronto)" ]; then
    rm -rf $X
    for aar in $T/aar/*.aar; do
        d=$X/$(basename "$aar" .aar)
        mkdir -p "$d"
        unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF'
        done
        if [ -d "$d/res" ]; then
            # Sintaxe do aapt2 que o aapt 1 recusa.
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    done
    touch $X/.pronto
fi

res=(-S src/main/res)
pacotes=()
for d in $X/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pacotes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done

rm -rf $GEN
mkdir -p $GEN
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pacotes[*]}")" \
    -J $GEN -F $T/resources.ap_
rm -f $GEN/br/com/weltador/app/R.java
