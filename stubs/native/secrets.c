/*
 * Stand-in for the app's native "secrets" library, which the app loads by name. It holds no
 * hidden string and decodes nothing: each call answers with an address of the local stand-in
 * backend, built from the Java system property "backend.url" (for example http://127.0.0.1:8765).
 *   gethostUrl(key) -> <backend.url>/config   (the config POST)
 *   getipUrl(key)   -> <backend.url>/feed     (the feed GET)
 */
#include <jni.h>
#include <stdio.h>

static jstring backend(JNIEnv *env, const char *path) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "backend.url"));
    if (value == NULL) return NULL;
    const char *base = (*env)->GetStringUTFChars(env, value, NULL);
    char url[1024];
    snprintf(url, sizeof url, "%s%s", base, path);
    (*env)->ReleaseStringUTFChars(env, value, base);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_com_drasavik_hdvideodownload_fbvideo_instavideo_reelsdownload_allvideodownloader_Secrets_gethostUrl(
        JNIEnv *env, jobject self, jstring key) {
    return backend(env, "/config");
}

JNIEXPORT jstring JNICALL
Java_com_drasavik_hdvideodownload_fbvideo_instavideo_reelsdownload_allvideodownloader_Secrets_getipUrl(
        JNIEnv *env, jobject self, jstring key) {
    return backend(env, "/feed");
}
