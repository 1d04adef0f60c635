package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Moshi the stores parse their JSON values with.
 */
class JsonParser(val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
