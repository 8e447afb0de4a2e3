package r8;

// Stand-in for Kotlin's Function0 (kotlin.jvm.functions.Function0) under its shrunk name: a
// function of no arguments (androidx.activity.c_2).
public interface a_2 {
    Object invoke();
}
