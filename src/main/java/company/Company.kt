package company

import java.io.Serializable

/**
 * The team (company) a user belongs to.
 */
class Company : Serializable
