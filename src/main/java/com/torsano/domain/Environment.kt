package com.torsano.domain

// value is what the prefs store saves; subdomain prefixes the API host outside production.
enum class Environment(val value: String, val subdomain: String) {
    DEV("dev", "dev"),
    STAGING("staging", "staging"),
    PRODUCTION("", "")
}
