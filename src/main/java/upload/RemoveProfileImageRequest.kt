package upload

/**
 * Empty body of account/remove-profile-image; the user comes from the Authorization header.
 */
class RemoveProfileImageRequest
