package kotlin.coroutines;

/*
 * Build shim, seen only by the kapt step (pom.xml, kapt execution's sourceDirs); never compiled
 * into the app. Room 2.6.1's annotation processor reads the Kotlin metadata of
 * kotlin.coroutines.Continuation for every suspend DAO method, and its bundled metadata reader
 * stops at metadata version 2.0, while kotlin-stdlib 2.1.0 carries 2.1. This metadata-free
 * Java copy of the interface lets Room treat the continuation parameter as a plain Java type;
 * the generated code is then compiled against the real stdlib class.
 */
public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
