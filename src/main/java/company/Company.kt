package company

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The team (company) a user belongs to, one row of company keyed by id, with its IM, node and OA
 * server addresses.
 */
@Entity(tableName = "company")
data class Company(
    @PrimaryKey
    val id: String,
    val avatar: String,
    val name: String,
    val description: String,
    val imServer: String,
    val nodeServer: String,
    val oaServer: String,
    /** Id of the team's top department. */
    val rootDepId: String
) : Serializable
