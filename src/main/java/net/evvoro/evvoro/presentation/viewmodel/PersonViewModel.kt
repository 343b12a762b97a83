/*
 * Keeps the local Person store in step with the server and reports every failure through one
 * shared error flow. getPeople fetches the server list, takes one local snapshot, reconciles the
 * two in syncPeopleWithServer and hands the snapshot to the caller on the main thread. savePerson
 * sends one person to the server and stores the server's copy locally, while deletePerson removes
 * locally first and only then asks the server. Because errors go to a StateFlow, observers see
 * only the latest one.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.PersonRepository
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send

class PersonViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written from repository and network callbacks; as a StateFlow it keeps one value, so an
     * error equal to the current one does not re-emit.
     */
    val errorStateFlow = MutableStateFlow<kotlin.Error?>(null)

    private fun syncPeopleWithServer(
        peopleInServer: List<Person>,
        peopleInClient: List<Person>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val peopleInServerUuids = peopleInServer.map { it.uuid }
            val peopleInClientUuids = peopleInClient.map { it.uuid }
            // Local people that no longer exist on the server are removed
            peopleInClient.filter { it.uuid !in peopleInServerUuids }.forEach {
                // deletePerson also sends a server delete after the local delete succeeds, so each
                // person missing from the server triggers a server request too.
                deletePerson(it)
            }
            // New people from the server, plus those whose update time differs locally
            val upsertList = mutableListOf<Person>()
            // Example: server {A at t1, B at t2} and client {B at t1, C} give: C deleted, A added
            // here, B added below.
            upsertList.addAll(peopleInServer.filter { it.uuid !in peopleInClientUuids })
            peopleInServer.forEach { inServer ->
                val inClient = peopleInClient.lastOrNull { it.uuid == inServer.uuid }
                if (inClient != null && inClient.updatedAt != inServer.updatedAt) {
                    // Taking the local id makes the upsert target the existing local row instead
                    // of a new one.
                    inServer.id = inClient.id
                    upsertList.add(inServer)
                }
            }

            upsertList.forEach {
                // The empty collect only runs the flow; failures already reach errorStateFlow
                // inside upsertPerson.
                upsertPerson(it).collect {}
            }
        }
    }

    /**
     * Emits exactly one Result whether it succeeds or fails, so callers can branch on it after
     * collecting.
     */
    private fun upsertPerson(person: Person) = flow {
        val result = PersonRepository.getInstance().upsertPerson(person)
        result.onFailure {
            errorStateFlow.value = it as Error
            emit(result)
        }.onSuccess {
            emit(result)
        }
    }.flowOn(Dispatchers.IO)

    fun deletePerson(person: Person, onSuccess: () -> Unit = {}) {
        // The server delete runs only if the local delete succeeded; onSuccess is passed on to the
        // server call.
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                emit(PersonRepository.getInstance().deletePerson(person))
            }.flowOn(Dispatchers.IO)
                .collect { result ->
                    result.onFailure {
                        errorStateFlow.value = it as Error
                    }.onSuccess {
                        RequestManager.deletePeople(
                            person, onSuccess,
                            { error -> errorStateFlow.value = error }
                        )
                    }
                }
        }
    }

    fun fetchPeople() = PersonRepository.getInstance().fetchPeople()

    fun fetchPeopleByUUIDs(uuids: List<UUID>) =
        PersonRepository.getInstance().fetchPeopleByIds(uuids)

    fun getPeople(onSuccess: ((List<Person>) -> Unit)? = null) {
        if (PreferencesHelper.user != null) {
            val router = RequestManager.router
            val request = router.getPeople()
            request.send(
                onSuccess = { _, _, responsePeople ->
                    viewModelScope.launch(Dispatchers.IO) {
                        fetchPeople().collect {
                            val people = it
                            // This launches its own coroutine and returns at once, so the list
                            // given to onSuccess is the local state before the sync is applied.
                            syncPeopleWithServer(
                                responsePeople ?: listOf(),
                                people
                            )
                            withContext(Dispatchers.Main) {
                                onSuccess?.invoke(people)
                            }
                            // Only the first local snapshot is needed
                            this.cancel()
                        }
                    }
                },
                onError = { _, _, error ->
                    errorStateFlow.value = error
                }
            )
        } else {
            // No request is sent when no user is stored.
            errorStateFlow.value = Error("invalid user")
        }
    }

    fun savePerson(person: Person, onSuccess: (Person) -> Unit) {
        val router = RequestManager.router
        val request = router.putPeople(listOf(person))
        request.send(
            onSuccess = { _, _, responsePeople ->
                val serverPerson = responsePeople?.firstOrNull()
                if (person.encodedID.isNotBlank() && (serverPerson != null)) {
                    serverPerson.id = person.id
                }
                if (serverPerson != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        upsertPerson(serverPerson).collect {
                            it.onSuccess { savedPerson ->
                                withContext(Dispatchers.Main) {
                                    // Called only if the local upsert succeeds.
                                    onSuccess(savedPerson)
                                }
                            }
                        }
                    }
                }
            },
            onError = { _, _, error ->
                errorStateFlow.value = Error(error)
            }
        )
    }
}
