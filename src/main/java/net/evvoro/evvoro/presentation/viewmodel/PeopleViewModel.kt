/*
 * Holds the list of people and which of them are selected, loading the list by merging the local
 * database with the server and keeping the database in step with the server. fetchData combines
 * the repository flow with the server flow, prefers the server list when there is one, and writes
 * the result into an observable state list. delete and upsert call the server first and change the
 * database and the in-memory list only from the success callback. Selection is kept as UUIDs, and
 * every change to the selected people is posted on the default EventBus, while all operations
 * report through the inherited error and progressScenario fields.
 */
package net.evvoro.evvoro.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.evvoro.evvoro.data.local.repository.PersonRepository
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.extensions.sendFlow
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

class PeopleViewModel(defaultSelectedPersonUUIDs: List<UUID>, fetchOnInit: Boolean = true): EvvoroViewModel() {

    /**
     * Compose state list behind a getter that returns a copy, so callers cannot change it, and
     * reading it inside a snapshot records the dependency.
     */
    private val _people: SnapshotStateList<Person> = mutableStateListOf()
    val people: List<Person> get() = _people.toList()

    /**
     * Selection is stored by UUID rather than by Person, so it still matches after a fetch
     * replaces the list with new objects.
     */
    private val _selectedPersonUUIDs: SnapshotStateList<UUID> = mutableStateListOf()
    val selectedPersonUUIDs: List<UUID> get() = _selectedPersonUUIDs.toList()

    /**
     * Follows the order of _people, not the order of selection, and drops UUIDs with no loaded
     * person, so it is empty until a fetch fills _people.
     */
    val selectedPersons: List<Person> get() = _people.filter { selectedPersonUUIDs.contains(it.uuid) }

    private var fetchJob: Job? = null

    init {

        // Seeded before the flow below starts, so its first emission already reflects the default
        // selection once people are loaded.
        _selectedPersonUUIDs.addAll(defaultSelectedPersonUUIDs)

        if(fetchOnInit) fetchData()

        // snapshotFlow re-reads selectedPersons whenever _people or _selectedPersonUUIDs change
        // and emits only when the result differs, so both a fetch and a toggle post the event, for
        // as long as viewModelScope lives.
        snapshotFlow { selectedPersons }.onEach { selectedPerson ->
            EventBus.getDefault().post(MessageEvent.MessageSafetyWatchContactsDidChange(selectedPersons))
        }.launchIn(viewModelScope)

    }

    override fun fetchData() {
        // A fetch starts only when nothing else is loading or upserting, so a call made during
        // delete or upsert is dropped rather than queued.
        if(progressScenario == ProgressScenario.NONE) {
            progressScenario = ProgressScenario.LOADING
            fetchJob?.cancel()
            fetchJob = viewModelScope.launch(Dispatchers.IO) {

                // combine emits only after both flows have produced a value; the third component
                // of the server result is the decoded list, and when it is null the database list
                // is shown instead.
                combine(
                    PersonRepository.getInstance().fetchPeople(),
                    RequestManager.router.getPeople().sendFlow()
                ) { peopleFromDatabase, peopleFromServer ->

                    (peopleFromServer.third as List<Person>?)?.let { people ->
                        syncPeopleWithServer(people, peopleFromDatabase)
                    }

                    (peopleFromServer.third as List<Person>?) ?: peopleFromDatabase

                }.collect { people ->
                    _people.clear()
                    _people.addAll(people)
                    error = null
                    isRefreshing = false
                    progressScenario = ProgressScenario.NONE
                    // Cancelling its own job after the first collected value makes this a one-shot
                    // load, so later database emissions, such as those caused by the sync writes,
                    // do not replace the list again.
                    fetchJob?.cancel()
                }

            }
        }
    }

    override fun reset() {
        super.reset()
        // Cancelling before clearing stops a running fetch from refilling the list after the
        // reset.
        fetchJob?.cancel()
        _people.clear()
    }

    /**
     * onComplete receives the person on success, or null and an error when either the server call
     * or the local delete fails.
     */
    fun delete(person: Person, onComplete: ((Person?, Error?) -> Unit)? = null) {

        progressScenario = ProgressScenario.UPSERTING

        RequestManager.deletePeople(
            person = person,
            onSuccess = {
                viewModelScope.launch(Dispatchers.IO) {
                    PersonRepository.getInstance().deletePerson(person).onSuccess {

                        _people.remove(person)
                        // Removing the person from the selection also triggers the
                        // contacts-changed event.
                        _selectedPersonUUIDs.removeIf { it == person.uuid }
                        error = null

                        onComplete?.invoke(person, error)
                        progressScenario = ProgressScenario.NONE

                    }.onFailure {
                        error = it as Error
                        onComplete?.invoke(null, error)
                        progressScenario = ProgressScenario.NONE
                    }
                }
            },
            onFailure = {
                error = it
                onComplete?.invoke(null, error)
                progressScenario = ProgressScenario.NONE
            }
        )
    }

    /**
     * Flips whether the person's UUID is selected, so toggling never adds the same UUID twice.
     */
    fun toggleSelectedPerson(person: Person) {
        if(_selectedPersonUUIDs.contains(person.uuid)) {
            _selectedPersonUUIDs.remove(person.uuid)
        }
        else {
            _selectedPersonUUIDs.add(person.uuid)
        }
    }

    fun upsert(people: List<Person>, onComplete: ((List<Person>?, Error?) -> Unit)? = null) {

        progressScenario = ProgressScenario.UPSERTING

        RequestManager.router.putPeople(people).send(
            onSuccess = { _, _, putPeople ->
                viewModelScope.launch(Dispatchers.IO) {

                    // Each returned person is saved on its own, taking the local id from the
                    // matching input person by UUID so the database updates that row rather than
                    // inserting a new one.
                    putPeople?.forEachIndexed { index, person ->

                        people.firstOrNull { it.uuid == person.uuid }?.let { existingPerson ->
                            person.id = existingPerson.id
                        }

                        PersonRepository.getInstance().upsertPerson(person).onSuccess {

                            // Replaces in place to keep the list order, or appends when the person
                            // is new.
                            val existingIndex = _people.indexOfFirst { it.uuid == person.uuid }
                            if(existingIndex < 0) _people.add(person)
                            else _people[existingIndex] = person

                            error = null

                            // Completion runs once, on the last returned person, whether that
                            // write saved or failed; for three people, index 2 calls onComplete
                            // with all three.
                            if(index == putPeople.lastIndex) {
                                onComplete?.invoke(putPeople, error)
                                progressScenario = ProgressScenario.NONE
                            }

                        }.onFailure {
                            error = it as Error
                            if(index == putPeople.lastIndex) {
                                onComplete?.invoke(putPeople, error)
                                progressScenario = ProgressScenario.NONE
                            }
                        }
                    }
                }
            },
            onError = { _, _, error ->
                this.error = error
                onComplete?.invoke(null, error)
                progressScenario = ProgressScenario.NONE
            }
        )
    }

    /**
     * Reconciles by UUID. With local {A, B} and server {B', C}, where B' has a different
     * updatedAt, A goes through delete, which also calls the server, and C and B' are upserted, B'
     * keeping B's local id.
     */
    private fun syncPeopleWithServer(peopleFromSanityCheck: List<Person>, peopleFromDatabase: List<Person>) {

        val sanityCheckUUIDs = peopleFromSanityCheck.map { it.uuid }
        val databaseUUIDs = peopleFromDatabase.map { it.uuid }

        //People that exist locally but no longer on the server, delete them
        peopleFromDatabase.filter { !sanityCheckUUIDs.contains(it.uuid) }.forEach { missingPersonOnServer ->
            delete(missingPersonOnServer)
        }

        //People that exist on server but not locally, put them
        val peopleToUpsert = peopleFromSanityCheck
            .filter { !databaseUUIDs.contains(it.uuid) }
            .toMutableList()

        //People that are different, assume the one from the server is the newest and replace it
        peopleFromSanityCheck.forEach { personFromSanityCheck ->
            val correspondingPersonFromDatabase = peopleFromDatabase.findLast { it.uuid == personFromSanityCheck.uuid }
            // Only a different updatedAt counts as a change, so other field differences under the
            // same timestamp are not written.
            if(correspondingPersonFromDatabase != null && correspondingPersonFromDatabase.updatedAt != personFromSanityCheck.updatedAt) {
                personFromSanityCheck.id = correspondingPersonFromDatabase.id
                peopleToUpsert.add(personFromSanityCheck)
            }
        }

        // Each write sets error in turn, so after the loop error reflects the last write.
        peopleToUpsert.forEach { personToUpsert ->
            PersonRepository.getInstance().upsertPerson(personToUpsert).onSuccess {
                error = null
            }.onFailure {
                error = it as Error
            }
        }

    }

}
