package app.drabelio.repository

import app.salesforce.relation.RelationUser
import app.salesforce.relation.RelationUserRequest
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.sdk.drabelio.models.DBMTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import stubs.StubServer

/** The extensions stand-in's rules, through the repository the Application is given. */
@RunWith(RobolectricTestRunner::class)
class ExtensionsStubTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signedInUserRegistersTokenAndKeepsOnlyOwnRelations() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as DrabeLioApplication
        val user = app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val repository = app.drabeLioExtensionsRepository

        assertTrue(repository.updateDBMToken(DBMTokenRequest("fcm-token-1")).success)

        repository.createRelation(user.userId, RelationUserRequest(RelationUser("Sam", "Doe", "2018-04-02")))
        val relations = repository.getRelations(user.userId)
        assertEquals(listOf("Sam" to "2018-04-02"), relations.map { it.firstName to it.birthdate })
        try {
            repository.getRelations("someone-else")
            fail("another account's relations were read")
        } catch (e: HttpException) {
            assertEquals(403, e.code())
        }
    }
}
