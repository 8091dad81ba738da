/* Stand-in for the app's real native MyLibrary: it hands TestNDK the app's configuration, a JSON
 * object read from the file named by the Java system property mylibrary.config (default
 * stubs/native/config.json, relative to the working directory); "" when it cannot be read. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring config(JNIEnv *env) {
    const char *path = "stubs/native/config.json";
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring prop = (jstring)(*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "mylibrary.config"));
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); prop = NULL; }
    const char *chars = prop ? (*env)->GetStringUTFChars(env, prop, NULL) : NULL;
    FILE *f = fopen(chars ? chars : path, "rb");
    if (chars) (*env)->ReleaseStringUTFChars(env, prop, chars);
    char *buf = NULL;
    long n = 0;
    if (f && fseek(f, 0, SEEK_END) == 0 && (n = ftell(f)) >= 0 && fseek(f, 0, SEEK_SET) == 0 && (buf = malloc(n + 1)))
        buf[fread(buf, 1, n, f)] = 0;
    if (f) fclose(f);
    jstring out = (*env)->NewStringUTF(env, buf ? buf : "");
    free(buf);
    return out;
}

JNIEXPORT jstring JNICALL Java_com_galvafen_oynakazan_TestNDK_getNDKString(JNIEnv *env, jobject self) { (void)self; return config(env); }
JNIEXPORT jstring JNICALL Java_com_galvafen_oynakazan_TestNDK_getAPIString(JNIEnv *env, jobject self) { (void)self; return config(env); }
