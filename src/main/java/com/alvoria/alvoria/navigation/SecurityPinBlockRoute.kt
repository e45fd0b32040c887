/*
 * Declares a serializable singleton with no fields; as a plain object, it gets no generated
 * toString.
 */
package com.alvoria.alvoria.navigation

import kotlinx.serialization.Serializable

@Serializable
object SecurityPinBlockRoute
