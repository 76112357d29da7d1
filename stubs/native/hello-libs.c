/* Stand-in for the app's native library "hello-libs": MyApp loads it with System.loadLibrary,
 * and no Java code declares a native method, so the library only has to exist and load. */
int hello_libs_placeholder(void) { return 0; }
