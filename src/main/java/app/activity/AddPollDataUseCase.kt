package app.activity

// Held by VotePollUseCase; the poll data of a vote goes into the activity there.
class AddPollDataUseCase
