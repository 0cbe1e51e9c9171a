/*
 * Exposes a Repository as a public JVM field while being an ErrorReporter.
 */
package app.profile2

import repositories.Repository

class RepositoryHolder(@JvmField val repository: Repository) : ErrorReporter
