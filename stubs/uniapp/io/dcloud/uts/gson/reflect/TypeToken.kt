// Stand-in for the uni-app x runtime, written from the app's call sites.
// The app's TypeToken subclasses are Gson's own TypeToken.
package io.dcloud.uts.gson.reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
