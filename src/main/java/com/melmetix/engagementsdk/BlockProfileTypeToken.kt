/*
 * Holds the BlockedData type so Gson can deserialize block responses.
 */
package com.melmetix.engagementsdk

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.BlockedData

class BlockProfileTypeToken : TypeToken<BlockedData>()
