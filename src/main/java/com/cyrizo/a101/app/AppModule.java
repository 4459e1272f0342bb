package com.cyrizo.a101.app;

// Marker type passed as the last constructor argument of the component builders.
public class AppModule {
}
