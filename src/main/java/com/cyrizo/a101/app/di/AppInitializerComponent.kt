/*
 * Declares an empty interface with no members, usable only as a marker type.
 */
package com.cyrizo.a101.app.di

interface AppInitializerComponent
