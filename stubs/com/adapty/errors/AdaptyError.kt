// Stand-in for the Adapty SDK's AdaptyError.
package com.adapty.errors

class AdaptyError(message: String) : Exception(message)
